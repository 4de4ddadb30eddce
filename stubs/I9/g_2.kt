// The app's ModeController (app.util) under its renamed name (I9.g_2), with its members' renamed names.
package I9

import app.util.ModeController

typealias g_2 = ModeController

/** isEffectActive */
val ModeController.v get() = isEffectActive

/** timer */
val ModeController.X get() = timer

/** currentMode */
val ModeController.w_3 get() = currentMode
