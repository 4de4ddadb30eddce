// kotlinx-serialization's String.serializer() under the renamed holder v5.ErrorEventBuilder.
package v5

import kotlinx.serialization.builtins.serializer

object ErrorEventBuilder {
    @Suppress("UNUSED_PARAMETER")
    fun serializerOf(type: String.Companion) = String.serializer()
}
