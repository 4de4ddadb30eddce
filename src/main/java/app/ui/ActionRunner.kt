package app.ui

import android.content.Context
import com.pridatra.flash.domain.model.Photo
import androidx.navigation.NavHostController

/** The photo viewer's actions; kind 2 goes back from the photo's ImageViewScreen. */
class ActionRunner(val context: Context, val navController: NavHostController, val photo: Photo, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing. Kind 2 runs DispatchFunction with 4 and the same controller and
        // photo.
        if (kind == 2) DispatchFunction(4, navController, photo).invoke()
    }
}
