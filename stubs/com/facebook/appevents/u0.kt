// R8's merged holder com.facebook.appevents (nothing of Facebook in it): the app's tag modifier
// (u0), Compose's testTag.
package com.facebook.appevents

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.u0(tag: String): Modifier = testTag(tag)
