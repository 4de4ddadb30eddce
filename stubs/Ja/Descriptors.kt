// kotlinx-serialization's SerialDescriptor (f kind, l elementsCount, m element name, n element
// annotations) and SerialKind.ENUM (m_2.b) under renamed names.
package Ja

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias h_2 = SerialDescriptor

fun SerialDescriptor.f() = kind
fun SerialDescriptor.l() = elementsCount
fun SerialDescriptor.m(index: Int) = getElementName(index)
fun SerialDescriptor.n(index: Int) = getElementAnnotations(index)

object m_2 {
    val b = SerialKind.ENUM
}
