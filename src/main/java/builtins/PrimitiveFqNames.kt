package builtins

import naming.ClassId

object PrimitiveFqNames {
    // Class ids of the primitive types followed by those of the three type groups
    val primitiveArrayClassIds =
        (PrimitiveType.allTypes.map { FqNameRegistry.basePackage.child(it.typeName) } +
                PrimitiveSetTypes.setA.asFqNames() + PrimitiveSetTypes.setB.asFqNames() + PrimitiveSetTypes.setC.asFqNames()
                ).mapTo(LinkedHashSet()) { fqName ->
            ClassId(fqName.parent(), fqName.shortName())
        }
}
