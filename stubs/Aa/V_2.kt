// kotlinx.coroutines' StateFlow under its renamed name.
package Aa

typealias V_2<T> = kotlinx.coroutines.flow.StateFlow<T>
