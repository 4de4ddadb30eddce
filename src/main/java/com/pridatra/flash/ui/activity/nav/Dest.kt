/*
 * Declares the closed set of screens as subtypes of one sealed class, each marked serializable so
 * kotlinx.serialization can encode it; only the image view and language-alter entries carry data.
 */
package com.pridatra.flash.ui.activity.nav

import com.pridatra.flash.domain.model.Photo
import kotlinx.serialization.Serializable

/**
 * Being sealed, a `when` over Dest can list every subtype without an else branch. The parent
 * itself carries no serializable annotation.
 */
sealed class Dest {
    @Serializable
    data object SplashScreen : Dest()

    @Serializable
    data object HomeScreen : Dest()

    @Serializable
    data object OnboardScreen : Dest()

    @Serializable
    data object ImageListScreen : Dest()

    @Serializable
    data object CameraScreen : Dest()

    @Serializable
    data object SelectScreen : Dest()

    @Serializable
    data object SelectAltScreen : Dest()

    /**
     * Photo must itself be serializable for this class to compile.
     */
    @Serializable
    data class ImageViewScreen(val photo: Photo) : Dest()

    @Serializable
    data object AdvanceSettingScreen : Dest()

    @Serializable
    data object SelectApplicationScreen : Dest()

    @Serializable
    data object ScreenColorScreen : Dest()

    @Serializable
    data object SettingScreen : Dest()

    @Serializable
    data object UninstallExploreScreen : Dest()

    @Serializable
    data object UninstallVoteScreen : Dest()

    @Serializable
    data object LanguageSettingScreen : Dest()

    /**
     * Equality comes from `code` alone, so two instances with the same code compare equal.
     */
    @Serializable
    data class LanguageAlterScreen(val code: String) : Dest()

    @Serializable
    data object LanguageScreen : Dest()
}
