/*
 * Resolves no Java type parameter, always returning null. The companion offers two shared
 * instances under different names that behave identically.
 */
package rentato

import descriptors.TypeParameterDescriptor

import javastructure.JavaTypeParameter

class NullTypeParameterResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter):TypeParameterDescriptor? {
        return null
    }

    companion object {
        @JvmField
        val NULL_RESOLVER:NullTypeParameterResolver = NullTypeParameterResolver()
        @JvmField
        val EMPTY_RESOLVER:NullTypeParameterResolver = NullTypeParameterResolver()
    }
}
