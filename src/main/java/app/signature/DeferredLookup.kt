/*
 * Evaluates a field initializer lazily. Kind 0 wraps a kind 1 copy of itself in a LazyValue backed
 * by the resolver components' storage. Kind 1 reads a MemberDescriptor from holder and passes it,
 * with the field, to the initializer evaluator.
 */
package app.signature

import common.ValueHolder
import descriptors.MemberDescriptor
import fields.FieldModel
import resolve.ResolverComponents
import storage.LazyValue

class DeferredLookup(
    private val container: LazyMemberScope,
    private val fieldName: FieldModel,
    private val holder: ValueHolder,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                LazyValue(
                    (container.context.components as ResolverComponents).storage, DeferredLookup(
                        container,
                        fieldName,
                        holder,
                        1
                    )
                )
            }
            else -> {
                val components = container.context.components as ResolverComponents
                // holder.value must already hold a MemberDescriptor when the kind 1 branch runs.
                val descriptor = holder.value as MemberDescriptor
                components.initializerEvaluator.evaluate(fieldName, descriptor)
            }
        }
    }
}
