// The renamed holder (tag.navigator) of the screen-name local's `provides`.
package tag

import androidx.compose.runtime.ProvidedValue
import app.ui.locals.LocalScreenName

object navigator {
    /** LocalScreenName provides [name] */
    fun a(name: String): ProvidedValue<String> = LocalScreenName provides name
}
