// kotlinx-serialization's descriptor internals under the names schema.*, for merged kinds that the
// app never makes: only the members that the compiled code calls.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package schema

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.withContext
import kotlin.reflect.KClass

typealias TypeDescriptor = SerialDescriptor

object DescriptorKind {
    val OPEN = PolymorphicKind.OPEN
    val polymorphic = SerialKind.CONTEXTUAL
}

/** A descriptor built with the builder block's elements (SerialDescriptorImpl). */
interface SchemaDescriptor {
    val elementNames: Array<String>
    val elementDescriptors: Array<SchemaDescriptor>
    fun name(): String
}

class SerialDescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    var annotations: List<Annotation>
        get() = builder.annotations
        set(value) { builder.annotations = value }

    companion object {
        fun addElement(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
            builder.builder.element(name, descriptor)
    }
}

fun ContextualDescriptor(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor =
    original.withContext(kClass)
