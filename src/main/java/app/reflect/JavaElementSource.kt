/*
 * Wraps a JavaClassElement as a VarianceMapper source; getJavaElement and getSource both return
 * that same element, and toString prefixes it with this class's name.
 */
package app.reflect

import descriptors.TypeRenderer
import descriptors.VarianceMapper

import structure.JavaClassElement

class JavaElementSource(@JvmField val javaElement: JavaClassElement) : VarianceMapper {
    override fun containingFile() {
        TypeRenderer.Unknown
    }

    fun getJavaElement(): JavaClassElement {
        return javaElement
    }

    fun getSource(): JavaClassElement {
        return javaElement
    }

    override fun toString(): String {
        return "${JavaElementSource::class.java.name}: $javaElement"
    }
}
