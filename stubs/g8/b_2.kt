// The app's text style (g8.TextStyleFactory) under its renamed holder (g8.b_2.a), compiled form.
package g8

import androidx.compose.runtime.Composer

object b_2 {
    fun a(weight: Int, size: Int, composer: Composer) = TextStyleFactory.create(weight, size, composer)
}
