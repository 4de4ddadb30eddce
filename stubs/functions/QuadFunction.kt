// Kotlin's Function4 under the name functions.QuadFunction.
package functions

typealias QuadFunction<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
