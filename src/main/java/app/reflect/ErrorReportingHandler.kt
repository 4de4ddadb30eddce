/*
 * Turns each reported resolution problem into an IllegalStateException carrying the class name and
 * unresolved supertypes, or the descriptor, so reporting stops processing instead of continuing.
 * HIERARCHY and VISIBILITY are separate instances with identical behaviour.
 */
package app.reflect

import checks.ErrorHandler

import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor

import elements.JavaElement

import java.util.ArrayList

import structure.JavaClassElement

class ErrorReportingHandler : ErrorHandler {

    companion object {
        val HIERARCHY = ErrorReportingHandler()
        val VISIBILITY = ErrorReportingHandler()
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: ArrayList<String>) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses")
    }

    override fun reportCannotInferVisibility(descriptor: DeclarationDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    fun createSource(javaElement: JavaElement): JavaElementSource {
        // The cast throws ClassCastException when the element is not a JavaClassElement.
        return JavaElementSource(javaElement as JavaClassElement)
    }

}
