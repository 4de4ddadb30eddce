// kotlinx-serialization's buildSerialDescriptor(name, kind, typeParameters, builder) under the
// name common.CommonUtils.buildDescriptor; the builder is handed the builder wrapped as schema's.
package common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import schema.SerialDescriptorBuilder

object CommonUtils {
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (Any?) -> Any?) =
        buildSerialDescriptor(name, kind, *typeParameters) { builder(SerialDescriptorBuilder(this)) }
}
