/*
 * Describes an annotation known only by its fully qualified name. When a Java annotation is given,
 * the source element and first argument are taken from it. The type is resolved on demand through
 * a LazyValue backed by a kind-0 DeferredAction, which looks up the built-ins class for fqName.
 * getType reads that value through the delegated "type" property recorded in the companion.
 */
package app.analysis

import annotationargs.AnnotationArgument
import annotationmodel.AnnotationInfo

import descriptors.VarianceMapper

import javamodel.JavaAnnotation
import rentato.DeserializationComponentsForJava

import names.FqName

import properties.PropertyRef

import reflection.PropertyReference
import reflection.ReflectionSupport

import rentato.ResolverContext

import storage.LazyValue
import support.CoreHelpers

import types.BaseType
import types.SimpleType

/**
 * Annotation whose type is resolved lazily from [fqName].
 */
open class DeserializedPackageFragment(
    c: ResolverContext,
    annotation: JavaAnnotation?,
    fqName: FqName
) : AnnotationInfo {
    @JvmField
    val fqName: FqName = fqName

    /**
     * Set to NO_SOURCE when no Java annotation is given.
     */
    @JvmField
    val source: VarianceMapper

    /**
     * Holds the lazily resolved annotation type and is read only through getType.
     */
    @JvmField
    val context: LazyValue

    /**
     * The Java annotation's first argument, or null when there is no annotation or it has no
     * arguments.
     */
    @JvmField
    val diagnosticRenderer: AnnotationArgument?

    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyRef>

        init {
            val factory = ReflectionSupport.factory
            val owner = factory.kotlinClass(DeserializedPackageFragment::class.java)
            delegatedProperties = arrayOf(
                factory.property(
                    PropertyReference(owner, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;")
                )
            )
        }
    }

    /**
     * fqName is initialized before this block runs, and the action created here reads it only when
     * the lazy value is first evaluated.
     */
    init {
        source = if (annotation != null) {
            (c.components as DeserializationComponentsForJava).sourceElementFactory.source(annotation)
        } else {
            VarianceMapper.NO_SOURCE
        }

        val storageManager = (c.components as DeserializationComponentsForJava).storageManager
        // Computes the annotation class's default type on first access.
        val defaultProvider = DeferredAction(0, c, this)
        context = LazyValue(storageManager, defaultProvider)

        diagnosticRenderer = if (annotation != null) annotation.arguments.firstOrNull() as AnnotationArgument? else null
    }

    final override fun getFqName(): FqName {
        return fqName
    }

    /**
     * Always reports no value arguments, even when diagnosticRenderer holds one.
     */
    override fun getAllValueArguments(): Map<*, *> {
        return emptyMap<Any?, Any?>()
    }

    final override fun getType(): BaseType {
        return CoreHelpers.getValue(context, delegatedProperties[0]) as SimpleType
    }

    final override fun getSource(): VarianceMapper {
        return source
    }
}
