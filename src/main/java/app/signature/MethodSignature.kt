/*
 * Holds a method's return type, parameters, type parameters and errors as a data class. Its hash
 * and text also account for a receiver type fixed at null and a stable-names flag fixed at false.
 */
package app.signature

import hashing.HashUtils
import types.TypeRef

// receiverType is always null and hasStableParameterNames always false
data class MethodSignature(
    val returnType: TypeRef, val valueParameters: List<*>, val typeParameters: ArrayList<*>,
    val errors: List<*>
) {
    override fun hashCode(): Int {
        // 961 is 31 squared, so returnType is shifted past the receiverType slot, which adds zero
        // because that value is null.
        val result = returnType.hashCode() * 961
        val withParameters = (valueParameters.hashCode() + result) * 31
        val withFlag = HashUtils.addBoolean((typeParameters.hashCode() + withParameters) * 31, 31, false)
        return errors.hashCode() + withFlag
    }

    override fun toString(): String =
        "MethodSignatureData(returnType=$returnType, receiverType=null, valueParameters=$valueParameters, typeParameters=" +
            "$typeParameters, hasStableParameterNames=false, errors=$errors)"
}
