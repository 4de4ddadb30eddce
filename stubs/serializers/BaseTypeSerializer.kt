// kotlinx-serialization's AbstractPolymorphicSerializer under the name serializers.BaseTypeSerializer.
package serializers

import kotlin.reflect.KClass

interface BaseTypeSerializer {
    val baseClass: KClass<*>
    val annotations: List<Annotation>
}

/** KClass.simpleName */
fun KClass<*>.n() = simpleName
