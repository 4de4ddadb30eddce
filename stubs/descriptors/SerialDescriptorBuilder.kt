// kotlinx-serialization's ClassSerialDescriptorBuilder under its renamed name, with element() in
// the static form compiled code calls (NavActions kind 4, a library lambda the app never makes).
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    companion object {
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
            builder.builder.element(name, descriptor)
    }
}
