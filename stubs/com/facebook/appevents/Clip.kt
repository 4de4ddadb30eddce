// R8's merged holder com.facebook.appevents.j_2: Compose's Modifier.clip (j_2.Q), as an extension
// that its compiled callers import.
package com.facebook.appevents

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun j_2.Q(modifier: Modifier, shape: Shape) = modifier.clip(shape)
