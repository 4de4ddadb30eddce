// kotlinx-serialization's PolymorphicSerializer under the name serial.PolymorphicTypeSerializer.
package serial

import kotlinx.serialization.PolymorphicSerializer

typealias PolymorphicTypeSerializer = PolymorphicSerializer<*>
