// kotlinx-serialization-json internals under renamed names: JsonNode (JsonElement) and
// DeferredDescriptor (the library's private defer {}: a descriptor made on first use).
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package json

import kotlinx.serialization.descriptors.SerialDescriptor

typealias JsonNode = kotlinx.serialization.json.JsonElement

class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
