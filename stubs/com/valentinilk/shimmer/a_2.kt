// compose-shimmer's Modifier.shimmer() in its compiled form under the renamed holder a_2.
package com.valentinilk.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, composer: Composer): Modifier {
        val body: @Composable () -> Modifier = { modifier.shimmer() }
        return (body as Function2<Composer, Int, Modifier>)(composer, 0)
    }
}
