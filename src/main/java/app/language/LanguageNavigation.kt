/*
 * Drives the language settings flow. The settings composable keeps the chosen code in remembered
 * state and builds its next, select and exit callbacks around that state. saveLanguageAndNavigate
 * stores whatever the state holds and then navigates onward. The state starts as the code passed
 * in, and every callback receives the same state object, so a selection made through one is seen
 * by the others.
 */
package app.language

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ads.AdManager
import app.language.actions.LanguageExitCallback
import app.language.actions.LanguageSelectAction
import app.language.ui.LanguageScreenContent
import app.prefs.AppPrefs
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate

/**
 * Stores languageState's value but navigates with code, so the two can differ: code "en" with
 * state "fr" saves "fr" and still opens LanguageAlterScreen("en").
 */
fun saveLanguageAndNavigate(
    context: Context?,
    navController: NavHostController,
    code: String,
    languageState: MutableState<String>
) {
    AppPrefs.instance.setCurrentLanguage(languageState.value)
    com.facebook.appevents.m_2.Z(context)
    navController.safeNavigate(Dest.SelectScreen, Dest.LanguageAlterScreen(code))
}

/** This file's functions as compiled code calls them: `b` is [saveLanguageAndNavigate]. */
object LanguageNavigation {
    fun b(context: Context?, navController: NavHostController, code: String, languageState: MutableState<String>) =
        saveLanguageAndNavigate(context, navController, code, languageState)
}

@Composable
fun LanguageSettingsScreen(navController: NavHostController, code: String) {
    val screenName = LocalScreenName.current
    val context = LocalContext.current
    TrackScreen(screenName, false)

    // remember has no keys here, so a later change of code within the same composition does not
    // reset the selection.
    val languageCode = remember {
        mutableStateOf(code)
    }

    val enterEffect = remember(context) { LanguageSettingEffect(context) }
    LaunchedEffect(Unit, enterEffect)

    val language = languageCode.value

    // Ad states
    val asset = LanguageAssets.asset.value
    val adController = AdManager.instance.value

    // The keys list every captured value except languageCode, whose state object stays the same
    // across recompositions.
    val onClick = remember(screenName, context, navController, code) {
        NextScreenAction(screenName, context, navController, code, languageCode)
    }

    val onLanguageSelect = remember(screenName, context, navController, code) {
        LanguageSelectAction(screenName, languageCode, context, navController, code, 1)
    }

    LanguageScreenContent(
        false,
        false,
        asset = asset,
        adController = adController,
        selectedCode = language,
        onNext = onClick,
        onSelect = onLanguageSelect
    )

    val onLanguageExit = remember(context, navController, code) {
        LanguageExitCallback(context, navController, code, languageCode)
    }
    com.google.protobuf.q0_2.e(Unit, null, onLanguageExit)
}
