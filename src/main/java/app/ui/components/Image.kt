package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widgets.Image2

/** The drawable [resId]. */
@Composable
fun Image(modifier: Modifier, resId: Int) = Image2.image(modifier, resId)
