// kotlinx-serialization's enum serializer internals under renamed names (DispatchFunction kind 8
// builds an enum's descriptor): A_2 the serializer's values, z_2 EnumDescriptor, h_2
// PluginGeneratedSerialDescriptor (h0_2, b = addElement).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE",
)
package La

import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class A_2(@JvmField val a: Array<out Enum<*>>)

typealias h0_2 = PluginGeneratedSerialDescriptor

fun z_2(serialName: String, elementsCount: Int): PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, elementsCount)

fun PluginGeneratedSerialDescriptor.b(name: String, isOptional: Boolean) = addElement(name, isOptional)
