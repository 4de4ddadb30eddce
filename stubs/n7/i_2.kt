// Renamed holder of the screen-name local: a is app.ui.locals.LocalScreenName.
package n7

import app.ui.locals.LocalScreenName

object i_2 {
    val a = LocalScreenName
}
