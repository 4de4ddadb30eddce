package app.settings

/** The home view model's settings state holder (eventBus); nothing reads a member of it yet. */
class SettingsState
