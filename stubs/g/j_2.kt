// Activity's ActivityResultLauncher under its renamed name (g.j_2), launch as a().
package g

import androidx.activity.result.ActivityResultLauncher

typealias j_2 = ActivityResultLauncher<Any?>

fun j_2.a(input: Any?) = launch(input)
