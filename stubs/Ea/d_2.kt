// kotlinx.coroutines' IO dispatcher under its renamed holder (Ea.d_2.i).
package Ea

object d_2 {
    val i = kotlinx.coroutines.Dispatchers.IO
}
