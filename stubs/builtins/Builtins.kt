// kotlinx-serialization's built-in serializers under the names builtins.*, for merged kinds that the
// app never makes.
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object TextSerializer {
    val descriptor = String.serializer().descriptor
}

class TripleValueSerializer(val firstSerializer: KSerializer<*>, val secondSerializer: KSerializer<*>, val thirdSerializer: KSerializer<*>)

/** PluginGeneratedSerialDescriptor's element names and descriptors. */
interface GeneratedDescriptor {
    val elementNames: Array<String>
    fun elementDescriptor(index: Int): GeneratedDescriptor
    fun name(): String
}
