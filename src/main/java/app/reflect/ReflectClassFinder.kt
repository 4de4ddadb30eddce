/*
 * Looks up classes by ClassId through a given class loader: both methods build a binary name from
 * the package and relative name, pass it with the loader to J_2.x0, and wrap a non-null result,
 * the second after reading its header with ClassFileReader.
 */
package app.reflect

import com.facebook.internal.J_2

import kotlin.text.replace

import metadata.JvmMetadataVersion

import names.ClassId

import reading.ClassFileReader

import requests.KotlinClassRequest

import results.BinaryClassResult

import structure.KotlinClassResult

class ReflectClassFinder(val classLoader: ClassLoader, kind: Int) {
    fun resolveClass(request: KotlinClassRequest): KotlinClassResult? {
        val javaClass = request.classId().let { classId ->
            val className = classId.relativeClassName.asString()
                .replace('.', '$')

            // Nested-class dots become '$', so Outer.Inner in package a.b yields a.b.Outer$Inner,
            // and in the root package just Outer$Inner.
            val fqName = classId.packageFqName
            val fullName = if (!fqName.isRoot()) "${fqName.asString()}.$className" else className

            J_2.x0(fullName, classLoader)
        }

        return javaClass?.let { KotlinClassResult(it) }
    }

    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): BinaryClassResult? {
        val className = classId.relativeClassName.asString().replace('.', '$')
        val packageName = classId.packageFqName
        val fullName = if (!packageName.isRoot()) "$packageName.$className" else className

        val loadedClass = J_2.x0(fullName, classLoader)
        val classHeader = loadedClass?.let { ClassFileReader.fromClass(it) }

        return classHeader?.let { BinaryClassResult(it) }
    }
}
