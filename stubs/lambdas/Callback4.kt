// Kotlin's Function4 under the name lambdas.Callback4.
package lambdas

typealias Callback4 = Function4<Any?, Any?, Any?, Any?, Any?>
