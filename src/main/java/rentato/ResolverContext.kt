/*
 * Bundles the services shared by the Java resolution code into one holder with read-only
 * properties. This includes the storage manager, class finders, qualifier resolver, module and the
 * rest. LazyAnnotations and LazyValueSupplier reach it by casting context.components, so a context
 * whose components are anything else fails there.
 */
package rentato

import builtins.ReflectionTypes

import descriptorimpl.ModuleDescriptorImpl

import descriptors.SupertypeLoopChecker

import enhancement.ResolverStrategy

import javacomponents.DefaultJavaComponent

import javaload.AnnotationTypeQualifierResolver
import javaload.JavaClassesTracker
import javaload.JavaTypeEnhancementState

import kotlinclasses.DeserializedResolver
import kotlinclasses.PackagePartProvider

import moduleresolve.ModuleClassResolver

import runtime.ClassFinder
import runtime.RuntimeSupport

import storage.StorageManager

import synthetic.SyntheticPartsProvider

import tracking.LookupTracker

import typechecker.KotlinTypeChecker

/**
 * Several parameters share a type, so swapping them positionally still compiles: finder and
 * kotlinClassFinder, errorReporter and sourceElementFactory, and packagePartProvider and
 * javaModuleResolver. Named arguments avoid that mistake.
 */
class ResolverContext constructor(
    val storageManager: StorageManager,
    val finder: ClassFinder,
    val kotlinClassFinder: ClassFinder,
    val deserializedDescriptorResolver: DeserializedResolver,
    val signaturePropagator: DefaultJavaComponent,
    val errorReporter: RuntimeSupport,
    val javaPropertyInitializerEvaluator: DefaultJavaComponent,
    val samConversionResolver: ResolverStrategy,
    val sourceElementFactory: RuntimeSupport,
    val moduleClassResolver: ModuleClassResolver,
    val packagePartProvider: PackagePartProvider,
    val supertypeLoopChecker: SupertypeLoopChecker,
    val lookupTracker: LookupTracker,
    val module: ModuleDescriptorImpl,
    val reflectionTypes: ReflectionTypes,
    val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver,
    val signatureEnhancement: ResolverStrategy,
    val javaClassesTracker: JavaClassesTracker,
    val settings: NullTypeParameterResolver,
    val kotlinTypeChecker: KotlinTypeChecker,
    val javaTypeEnhancementState: JavaTypeEnhancementState,
    val javaModuleResolver: PackagePartProvider,
) {
    /**
     * The Java resolver cache is not a constructor parameter; every instance uses the shared
     * DEFAULT component.
     */
    val javaResolverCache: DefaultJavaComponent = DefaultJavaComponent.DEFAULT
    /**
     * Likewise, every instance uses SyntheticPartsProvider.EMPTY, with no way to pass another.
     */
    val syntheticPartsProvider: SyntheticPartsProvider = SyntheticPartsProvider.EMPTY
}
