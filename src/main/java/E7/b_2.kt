package E7

/** The screen-colour light's tap toggle is AppAction kind 3 (shows or hides the controls). */
typealias b_2 = app.ui.photodetail.AppAction
