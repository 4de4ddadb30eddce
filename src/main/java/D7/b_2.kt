package D7

/** The picker's colour callback is MultiActionLambda kind 3 (the colour on, the controls kept 2 s). */
typealias b_2 = app.ui.actions.MultiActionLambda
