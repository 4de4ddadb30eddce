// The screen-name local (app.ui.locals.LocalScreenName) under the name locals.ScreenLocals.screenTag.
package locals

import app.ui.locals.LocalScreenName

object ScreenLocals {
    val screenTag = LocalScreenName
}
