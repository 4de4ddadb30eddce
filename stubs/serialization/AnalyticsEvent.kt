// kotlinx-serialization-json's JsonElementSerializer defer {} lambdas (kinds 7-11: the descriptors
// of JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray) under the renamed name
// serialization.AnalyticsEvent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class AnalyticsEvent(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        7 -> JsonPrimitive.serializer().descriptor
        8 -> JsonNull.serializer().descriptor
        9 -> JsonLiteralSerializer.descriptor
        10 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
