// kotlinx-serialization's buildSerialDescriptor(name, kind) under the name factory.DescriptorFactory.
package factory

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorFactory {
    @OptIn(InternalSerializationApi::class)
    fun build(name: String, kind: SerialKind) = buildSerialDescriptor(name, kind)
}
