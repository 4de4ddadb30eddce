/*
 * Implements a single Function0 that covers several lazily computed values in the Java resolution
 * and reflection layers. The index picks the computation, and arg1 and arg2 are cast to whatever
 * that branch expects, so a wrong pairing fails with a ClassCastException only when invoke runs.
 * The branches build default type qualifiers, package fragments, known class names, cache entries,
 * reflected type-argument projections, and built-in class descriptors and customizers.
 */
package rentato

import builtins.BuiltIns

import cachedvalues.CachedValue

import caching.CacheEntry

import com.facebook.internal.J_2
import com.google.firebase.messaging.t_2
import com.pridatra.flash.domain.model.Language

import descriptorimpl.ClassDescriptorImpl

import descriptors.Annotated
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.Modality

import javacomponents.ModeComputation

import javaload.ModeSupplier
import javaload.TypeQualifiers
import javaload.ValueCache

import javastructure.JavaPackage

import jvmbuiltins.BuiltInClassFactory
import jvmbuiltins.BuiltInsCustomizer
import jvmbuiltins.ClassMemberScope
import jvmbuiltins.JvmBuiltIns

import kotlin.reflect.KTypeProjection

import lazydescriptors.LazyPackageFragment
import lazydescriptors.PackageScope

import reflectcache.CacheKey

import reflectimpl.ArgumentJavaTypeSupplier
import reflectimpl.ReflectType

import resolution.ResolutionContext

import storage.StorageManager

// Each index selects one lazily computed value built from the two arguments.
class LazyValueSupplier(
    val index: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val annotations = (arg2 as Annotated).annotations
                val context = arg1 as ResolutionContext
                val components = context.components as ResolverContext
                // Reading defaultQualifiers through Lazy.value forces that value before it is
                // merged with arg2's annotations.
                val qualifiers = (context.defaultQualifiers as Lazy<*>).value as TypeQualifiers?
                components.annotationTypeQualifierResolver.mergeDefaultQualifiers(qualifiers, annotations)
            }
            1 -> {
                val context = (arg1 as PackageFragmentProvider).context
                val javaPackage = arg2 as JavaPackage
                LazyPackageFragment(context, javaPackage)
            }
            2 -> {
                val finder = ((arg1 as ResolutionContext).components as ResolverContext).finder
                val packageFqName = (arg2 as PackageScope).packageFragment.fqName
                finder.knownClassNamesInPackage(packageFqName)
            }
            3 -> {
                // arg1's compute function is applied to the key and its result wrapped in an
                // entry; a result that is not a CachedValue throws.
                val value = ((arg1 as ValueCache).compute as Function1<Any?, Any?>).invoke(arg2 as CacheKey) as CachedValue
                CacheEntry(value)
            }
            4 -> {
                // Passes the language's code string to the callback in arg1 and returns Unit, so
                // the caller gets no value back.
                val code = (arg2 as Language).code
                (arg1 as Function1<String, Unit>).invoke(code)
                Unit
            }
            5 -> {
                val reflectType = arg1 as ReflectType
                val typeArguments = reflectType.type.arguments
                // A type without arguments returns an empty list and never creates the lazy Java
                // argument list.
                if (typeArguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // This list is shared by every argument's supplier. PUBLICATION lets
                    // concurrent threads compute it, but all of them see the first published
                    // value.
                    val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, ModeComputation(reflectType, 16))
                    typeArguments.mapIndexed { index, projection ->
                        if (projection.isStarProjection) {
                            KTypeProjection.STAR
                        } else {
                            // An argument gets a Java type supplier only when arg2 is non-null.
                            val argumentType = ReflectType(
                                projection.type,
                                if ((arg2 as Function0<*>?) != null) ArgumentJavaTypeSupplier(reflectType, index, parameterizedTypeArguments) else null
                            )
                            // Ordinals 0, 1 and 2 map to invariant, contravariant and covariant,
                            // so the projection kind's constant order must stay the same. For
                            // example, ordinal 1 gives a contravariant projection.
                            when (projection.projectionKind.ordinal) {
                                0 -> KTypeProjection.invariant(argumentType)
                                1 -> KTypeProjection.contravariant(argumentType)
                                2 -> KTypeProjection.covariant(argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            6 -> {
                val factory = arg1 as BuiltInClassFactory
                val module = factory.module
                // The result is an abstract interface whose only supertype is Any, declared in the
                // container computed from the factory's module.
                val containingDeclaration = factory.computeContainingDeclaration.invoke(module) as DeclarationDescriptor
                val storageManager = arg2 as StorageManager
                val classDescriptor = ClassDescriptorImpl(
                    containingDeclaration,
                    BuiltInClassFactory.CLASS_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(module.builtIns.anyType),
                    storageManager
                )
                // The descriptor gets a ClassMemberScope over the same storage manager before it
                // is handed out.
                classDescriptor.initialize(ClassMemberScope(storageManager, classDescriptor), emptySet(), null)
                classDescriptor
            }
            7 -> {
                val builtIns: BuiltIns = arg1 as JvmBuiltIns
                val builtInsModule = builtIns.builtInsModule
                val settingsSupplier = ModeSupplier(builtIns, 11)
                BuiltInsCustomizer(builtInsModule, arg2 as StorageManager, settingsSupplier)
            }
            else -> {
                // Index 8 and above all land here, with arg1 a BuiltInsCustomizer and arg2 a
                // StorageManager. The owner module and CLASS_ID feed the call whose defaultType is
                // returned.
                val customizer = arg1 as BuiltInsCustomizer
                val module = customizer.settings.ownerModule
                val classId = BuiltInClassFactory.CLASS_ID
                val ownerModule = customizer.settings.ownerModule
                J_2.G(module, classId, t_2(arg2 as StorageManager, ownerModule)).defaultType
            }
        }
    }
}
