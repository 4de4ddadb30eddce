package app.language

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import tracking.TrackedEvent as ActionTask
import com.facebook.appevents.j_2

/**
 * Click handler for the next button: logs an event named after the screen, then saves and
 * navigates.
 */
class NextScreenAction(private val screenName: String, private val context: Context,
    private val navController: NavHostController,
    private val code: String,
    private val languageState: MutableState<String>) : () -> Unit {

    override fun invoke() {
        // Event name is the screen name with "_next" appended, such as "language_next".
        j_2.w0(ActionTask(screenName + "_next", 0))
        saveLanguageAndNavigate(context, navController, code, languageState)
    }

}
