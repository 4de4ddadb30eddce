package settings

/** The settings menu's entries, in SettingsLambda kind 3's ordinal order. */
enum class SettingType { Advance, Language, Dialog, Share, Policy, Terms }
