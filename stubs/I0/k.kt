// Compose runtime's Composer.consume(local) and changed(value) under their renamed names (k, h).
@file:OptIn(InternalComposeApi::class)
package I0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.h(value: Any?): Boolean = changed(value)
