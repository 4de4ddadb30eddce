package app.ui.actions

/** The photo save's state (SaveState): SettingsLambda kind 0 reads ordinals 2 and 3. */
enum class ComposeCallback { None, Processing, Success, Fail }
