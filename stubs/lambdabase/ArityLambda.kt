// Kotlin's kotlin.jvm.internal.Lambda(arity) under the name lambdabase.ArityLambda.
package lambdabase

typealias ArityLambda = kotlin.jvm.internal.Lambda<Any?>
