// The screen-name local (app.ui.locals.LocalScreenName) under the name locals.ScreenLocals.screenTag.
package locals

import app.ui.locals.LocalScreenName

object ScreenLocals {
    val screenTag = LocalScreenName
}

/** The screen-name local under the name locals.LocalScreenTag. */
val LocalScreenTag = LocalScreenName
