// Kotlin's CoroutineContext.plus under its renamed holder (kotlin.coroutines.e_2.c).
package kotlin.coroutines

object e_2 {
    fun c(context: CoroutineContext, other: CoroutineContext) = context + other
}
