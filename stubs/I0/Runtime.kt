// Compose runtime under its renamed names: m_2 / q_2 are the Composer, with the ComposerImpl
// members and the CompositionLocalProvider that the compiled code calls.
package I0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

typealias m_2 = Composer
typealias q_2 = Composer

/** getSkipping */
fun Composer.x(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.K() = skipToGroupEnd()

object s_2 {
    /** CompositionLocalProvider(value, content), called in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CompositionLocalProvider(value, content as @Composable () -> Unit) }
        (body as Function2<Composer, Int, Unit>)(composer, changed)
    }
}
