/*
 * Per primitive type, lambdas computing its type or array-type qualified name under the base
 * package.
 */
package builtins

val primitiveTypeFqNameSuppliers = PrimitiveType.allTypes.map {
    { FqNameRegistry.basePackage.child(it.typeName) }
}

val primitiveArrayTypeFqNameSuppliers = PrimitiveType.allTypes.map {
    { FqNameRegistry.basePackage.child(it.arrayTypeName) }
}
