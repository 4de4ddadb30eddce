// Types of FeatureToggleHandler's kind 4 (a drawing area's bitmap), which nothing in the build makes
// yet: the area's size and image matrix, and its drawable.
package app.view

import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class Holder {
    val canvasSize = mutableStateOf(IntSize.Zero)
    val imageMatrix = mutableStateOf(Matrix())
}

typealias ImageDrawable = BitmapDrawable
