package app.ui.modifier

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** Clips to corners of [radius]. */
fun Modifier.clipCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** Clips to a pill. */
fun Modifier.clipPill(): Modifier = clip(CircleShape)
