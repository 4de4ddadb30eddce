// Compose UI's ContentScale under the name measure.ScaleModes.
package measure

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    val crop = ContentScale.Crop
    val fit = ContentScale.Fit
}
