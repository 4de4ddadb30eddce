/*
 * Pairs a Java class with its ClassMetadata and derives its class-file path, so a.b.C becomes
 * a/b/C.class.
 */
package app.reflect

import header.ClassMetadata

class ClassRef(val javaClass: Class<*>, val classId: ClassMetadata) {

    val classFilePath: String
        get() = "${javaClass.name.replace('.', '/')}.class"

    /**
     * Equality and hashing use only javaClass, so refs differing only in classId are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassRef && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "${ClassRef::class.java.name}: $javaClass"
    }

}
