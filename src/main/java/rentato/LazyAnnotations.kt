/*
 * Exposes a Java element's annotations as descriptors. Each Java annotation is converted through a
 * memoized function from the resolver's storage manager, so repeated lookups of the same
 * annotation reuse one result. Lookups and iteration also draw on JavaAnnotationMapping.
 */
package rentato

import annotations.AnnotationDescriptor
import annotations.Annotations

import builtins.BuiltInNames

import javacomponents.JavaAnnotationMapping

import javaelements.JavaAnnotationOwner

import javaload.ModeFunction

import javastructure.JavaAnnotation

import names.FqName

import resolution.ResolutionContext

import storage.MemoizedFunction

class LazyAnnotations constructor(
	val context:ResolutionContext,
	val annotationOwner:JavaAnnotationOwner,
	val includeInherited:Boolean
) : Annotations {
	/**
	 * Casting context.components to ResolverContext requires the context to have been built with
	 * one; otherwise construction throws.
	 */
	val annotationsByFqName:MemoizedFunction<JavaAnnotation, AnnotationDescriptor?> =
		(context.components as ResolverContext).storageManager.createMemoizedFunction(ModeFunction(this, 1))

	/**
	 * The owner's own annotation wins. The mapping is consulted only when the owner has no such
	 * annotation or its conversion gives null.
	 */
	override fun findAnnotation(fqName:FqName):AnnotationDescriptor? =
		annotationOwner.findAnnotation(fqName)?.run { annotationsByFqName.invoke(this) }
			?: JavaAnnotationMapping.findMappedAnnotation(fqName, annotationOwner, context)

	override fun isEmpty():Boolean = annotationOwner.annotations.isEmpty()

	override fun iterator():Iterator<AnnotationDescriptor> =
		annotationOwner.annotations.asSequence().map(annotationsByFqName)
			.plus(JavaAnnotationMapping.findMappedAnnotation(BuiltInNames.MAPPED_FQ_NAME, annotationOwner, context))
			.filterNotNull()
			.iterator()

	override fun hasAnnotation(fqName:FqName):Boolean {
		return com.facebook.applinks.b_2.y(this, fqName)
	}
}
