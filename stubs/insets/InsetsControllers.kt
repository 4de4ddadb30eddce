// Renamed names of androidx.core's WindowInsetsControllerCompat implementations (API 35, 30 and
// earlier), handed on to WindowInsetsControllerCompat.
package insets

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.j0_2

open class InsetsControllerBase(private val window: Window, @Suppress("UNUSED_PARAMETER") keyboard: j0_2) {
    /** Light (dark-icon) status and navigation bars, or not. */
    fun setLightBars(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }
}

class InsetsControllerApi30(window: Window, keyboard: j0_2) : InsetsControllerBase(window, keyboard)

class InsetsControllerApi35(window: Window, keyboard: j0_2) : InsetsControllerBase(window, keyboard)
