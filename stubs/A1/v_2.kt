// R8's outline (A1.v_2.g) in compiled Compose code: end the node or group opened last, start the
// replace group [key] and read its remembered value.
package A1

import I0.end
import androidx.compose.runtime.Composer

object v_2 {
    fun g(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
