/*
 * Keeps one shared thumb lambda for the torch panel's slider, and it ignores the state and flags
 * it is passed.
 */
package M7

import I0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The torch panel's slider thumb (OnOffSwitch): a white disc. */
object b_2 {
    /**
     * CircleShape shapes only the white fill, so the layout bounds stay a 20 dp square.
     */
    val a: (Any?, Composer, Int) -> Unit = { _, composer, _ ->
        call(composer) { Box(Modifier.size(20.dp).background(Color.White, CircleShape)) }
    }
}
