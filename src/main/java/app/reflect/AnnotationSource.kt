/*
 * Wraps an annotation as a VarianceMapper whose containingFile only evaluates
 * TypeRenderer.Unknown.
 */
package app.reflect

import descriptors.TypeRenderer
import descriptors.VarianceMapper

class AnnotationSource(val annotation: Annotation) : VarianceMapper {
    override fun containingFile() {
        TypeRenderer.Unknown
    }
}
