// Compose runtime under the names runtime.*: LocalProviders is the CompositionLocalProvider
// called in its compiled form.
package runtime

import I0.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object LocalProviders {
    fun provide(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        s_2.a(value, content, composer, changed)
}
