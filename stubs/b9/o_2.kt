// Kotlin's Function4 under its renamed name (b9.o_2).
package b9

typealias o_2 = Function4<Any?, Any?, Any?, Any?, Any?>
