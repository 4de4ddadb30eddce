package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

/** app.language.LanguageHost, called in its compiled form (composer and changed flags). */
@Suppress("UNCHECKED_CAST")
fun LanguageHost(navController: NavHostController, composer: Composer, changed: Int) {
    // The body is invoked with the caller's composer and flags, so the host composes inside the
    // caller's composition.
    val body: @Composable () -> Unit = { app.language.LanguageHost(navController) }
    (body as Function2<Composer, Int, Unit>)(composer, changed)
}
