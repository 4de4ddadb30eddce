package app.ui.locals

import androidx.compose.runtime.staticCompositionLocalOf

/** The simple class name of the destination being composed; screens log their events under it. */
val LocalScreenName = staticCompositionLocalOf { "" }
