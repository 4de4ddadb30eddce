/*
 * Draws a full-screen photo viewer. The image is fitted inside a black box, with a back button at
 * the top-left and a save button at the top-right; each button calls the lambda its caller gives.
 */
package photoview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.pridatra.flash.R
import com.pridatra.flash.domain.model.Photo

/** The photo detail's content (Dest.ImageViewScreen). */
object ErrorEventBuilder {
    /** The photo over the whole screen, back ([onAction]) and save ([onSave]). */
    @Composable
    fun Show(photo: Photo, onAction: () -> Unit, onSave: () -> Any?) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Fit keeps the whole photo in view and letterboxes it on the black background. The
            // path is the image source and the name is its content description.
            AsyncImage(photo.path, photo.name, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            IconButton(onAction, Modifier.align(Alignment.TopStart)) {
                Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back), tint = Color.White)
            }
            // onSave returns a value, so it is wrapped in a lambda to match IconButton's () ->
            // Unit, and its result is dropped.
            IconButton({ onSave() }, Modifier.align(Alignment.TopEnd)) {
                Icon(painterResource(R.drawable.ic_save), stringResource(R.string.save), tint = Color.White)
            }
        }
    }
}
