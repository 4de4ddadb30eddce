package filter

import androidx.compose.runtime.mutableStateListOf
import com.pridatra.flash.R

/** The answers of the first run's "what will you use" question. */
enum class FilterItem(val iconRes: Int, val labelRes: Int) {
    FlashAlert(R.drawable.select_alert, R.string.use_flash_alert),
    FlashLight(R.drawable.select_flashlight, R.string.use_flashlight),
    ScreenColor(R.drawable.select_screen_color, R.string.use_screen_color),
}

/** The answers picked, in the order they were picked. */
class FilterSet {
    val items = mutableStateListOf<FilterItem>()

    /** Picks [item], or unpicks it when it was picked. */
    fun toggle(item: FilterItem) {
        // remove returns false when the item is absent, so one call picks or unpicks. A re-picked
        // item moves to the end.
        if (!items.remove(item)) items.add(item)
    }
}
