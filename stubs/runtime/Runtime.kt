// Compose runtime under the names runtime.*: the Composer's skipping members, LocalProviders the
// CompositionLocalProvider called in its compiled form.
package runtime

import I0.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

/** getSkipping */
fun Composer.canSkip(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.skipGroup() = skipToGroupEnd()

object LocalProviders {
    fun provide(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        s_2.a(value, content, composer, changed)
}
