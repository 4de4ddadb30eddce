package G7

import android.content.Context
import androidx.navigation.NavHostController
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress

/** The screen-colour light's back icon (kind 1): goes back from the light to the screen below. */
class a_2(val context: Context, val navController: NavHostController, val kind: Int) : () -> Unit {
    /**
     * Hands Dest.ScreenColorScreen to safeBackPress; context and kind are not read here.
     */
    override fun invoke() = navController.safeBackPress(Dest.ScreenColorScreen)
}
