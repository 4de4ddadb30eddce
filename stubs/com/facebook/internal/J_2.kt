// R8's merged static holder com.facebook.internal.J_2 (nothing of Facebook in it): Compose's Size.
package com.facebook.internal

import androidx.compose.ui.geometry.Size

object J_2 {
    /** Size(width, height) */
    fun f(width: Float, height: Float) = Size(width, height)
}
