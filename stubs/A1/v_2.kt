// R8's outline (A1.v_2.g) in compiled Compose code: end the node or group opened last, start the
// replace group [key] and read its remembered value.
package A1

import I0.G
import I0.Q
import I0.p
import androidx.compose.runtime.Composer

object v_2 {
    fun g(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.p(isNode)
        composer.Q(key)
        return composer.G()
    }
}
