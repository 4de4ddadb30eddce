package app.language

import androidx.compose.runtime.mutableStateOf

/** What the language screens show in their ad slot. */
object LanguageAssets {
    /** The native ad's content; none is loaded in this build (the ads module fills it). */
    val asset = mutableStateOf<Any?>(null)
}
