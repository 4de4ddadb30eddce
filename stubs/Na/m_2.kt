// kotlinx-serialization-json's name-map helpers under their renamed holder (Na.m_2): k the
// descriptor's naming strategy, c putOrThrow of an alternative name.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package Na

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object m_2 {
    fun k(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == SerialKind.ENUM) null else json.configuration.namingStrategy

    fun c(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the " +
                    "names for property ${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
