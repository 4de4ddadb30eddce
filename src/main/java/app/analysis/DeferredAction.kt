/*
 * Holds a single zero-argument function object that runs one of many unrelated computations,
 * chosen by kind, on two untyped slots, target and argument. invoke casts both slots to the types
 * its branch expects, so an instance built with a kind and mismatched slots fails with
 * ClassCastException only when it is called. The branches cover several jobs: lazily resolving an
 * annotation type, merging qualifier defaults, and running an HTTP/2 frame-reading loop. Others
 * find a function by its JVM signature, render an annotation as text, rebuild a Java class
 * descriptor, substitute overridden functions, and build a type-alias constructor. Apart from the
 * three fields there is no shared state, and kind 4 passes the action itself to the frame reader.
 */
package app.analysis

import annotatedmodel.AnnotatedBase
import annotations.Annotations
import annotationsimpl.EntryFormatter

import com.pridatra.flash.domain.model.Language
import com.pridatra.flash.domain.model.Photo

import deserialization.DeserializerSet
import deserialization.ProtoHolder
import deserialized.DeserializedMember
import deserialized.DeserializedTypeAlias

import descriptorimpl.ClassDescriptorBase
import descriptorimpl.ConstructorImpl
import descriptorimpl.FunctionDescriptorImpl
import descriptorimpl.PrimitiveSetTypes
import descriptorimpl.ReceiverParameterImpl
import descriptorimpl.TypeAliasBase
import descriptorimpl.TypeAliasConstructor

import descriptors.ClassModel
import descriptors.ConstructorModel
import descriptors.FunctionDeclaration
import descriptors.InheritanceMode

import http2.ErrorCode
import http2.FrameConnection
import http2.FrameReader

import inlineclasses.InlineClassChecks
import iohelpers.IoUtil

import java.io.IOException
import java.util.Collections

import javacomponents.QualifierDefaults
import javaclasses.LazyJavaClass
import rentato.DeserializationComponentsForJava
import rentato.TypeParameterResolver
import jvmdescriptors.JvmDescriptors

import lazyscopes.LazyScope
import lazyvalues.LazyCell

import nameresolving.NameResolver
import names.Name

import protos.MemberProto
import protos.TypeProto

import reflectimpl.MemberDebugText
import reflectimpl.ReflectFunction
import reflectimpl.ReflectionError
import reflectimpl.SignatureMapper

import rentato.ResolverContext

import smartsets.SmartSet
import storage.LockingStorage
import support.CoreHelpers

import typecheck.SupertypeHolder
import typecheck.TypeRefiner
import typemodel.TypeMarker

import types.RefinableType
import types.TypeAttributes
import types.TypeSubstitutor
import types.UiAction

/**
 * Deferred computation whose work is picked by [kind] and performed on [target] and [argument].
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {

    /**
     * Takes the owner first and the kind last; the owner ends up in argument, so the parameter
     * order differs from the primary constructor's.
     */
    constructor(owner: PrimitiveSetTypes?, target: Any?, kind: Int) : this(kind, target, owner)

    /**
     * Builds the kind-4 frame-reading action, putting the reader in target and the connection in
     * argument.
     */
    constructor(connection: FrameConnection?, reader: FrameReader) : this(4, reader, connection)

    /**
     * Kinds 0 to 13 each have their own branch; any other value, negative included, falls through
     * to the type-alias constructor branch at the end.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // DeserializedPackageFragment creates kind 0 as its lazy type provider, with
                // itself as argument. The result is the default type of the built-ins class named
                // by that fragment's fqName.
                val defaultType = ((target as ResolverContext).components as DeserializationComponentsForJava)
                    .module.builtIns.classByFqName((argument as DeserializedPackageFragment).fqName).defaultType
                return defaultType
            }
            1 -> {
                val context = target as ResolverContext
                val additionalAnnotations = argument as Annotations
                val components = context.components as DeserializationComponentsForJava
                // Reads the lazily held qualifier defaults from the context, then merges them with
                // the extra annotations passed in argument.
                val qualifiers = (context.qualifiers as LazyCell).value as QualifierDefaults
                return components.qualifierResolver.resolve(qualifiers, additionalAnnotations)
            }
            2 -> {
                (target as Function1<Photo, Any?>).invoke(argument as Photo)
                return Unit
            }
            3 -> {
                // Kind 3 is true only when the language code equals argument, so a null argument
                // matches only a null code.
                return (target as Language).code == argument as String?
            }
            4 -> {
                val connection = argument as FrameConnection
                val reader = target as FrameReader
                // Both codes start as INTERNAL_ERROR, so an unchecked exception escaping the loop
                // still closes the connection with an internal error in finally.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first frame is read with the flag set to true. If it is missing, the
                    // IOException thrown here is caught below and the connection closes with
                    // PROTOCOL_ERROR.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Keeps reading frames, with this action as handler, until nextFrame returns
                    // false. Only that clean end sets NO_ERROR for the connection and CANCEL for
                    // its streams.
                    while (reader.nextFrame(false, this)) {
                    }
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs on every exit path: it closes the connection with the chosen codes and
                    // any IOException, then closes the reader without raising errors.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    IoUtil.closeQuietly(reader)
                }
                return Unit
            }
            5 -> {
                // Kind 5 loads the annotations of a type proto, using the annotation loader and
                // name resolver from the holder's context.
                val context = (target as ProtoHolder).context
                val loader = (context.components as DeserializerSet).annotationLoader
                val nameResolver = context.nameResolver as NameResolver
                return loader.loadForType(argument as TypeProto, nameResolver)
            }
            6 -> {
                val member = target as DeserializedMember
                val loader = (member.context.components as DeserializerSet).annotationLoader
                val proto = argument as MemberProto
                // Kind 6 copies the annotations loaded for a member proto into a new list.
                return (loader.loadForMember(member.container, proto) as Iterable<*>).toList()
            }
            7 -> {
                // Kind 7 runs the deferred computation held in argument first, then refines the
                // type it produced with the refiner in target.
                val type = (argument as UiAction).computation.invoke() as TypeMarker
                return (target as TypeRefiner).refine(type)
            }
            8 -> {
                // Kind 8 refines each supertype with the refiner in argument; a null supertype
                // list yields an empty list.
                val supertypes = ((target as SupertypeHolder).supertypes as LazyCell).value as List<*>?
                return (supertypes ?: emptyList<Any?>()).map { supertype ->
                    (supertype as RefinableType).refine(argument as TypeRefiner)
                }
            }
            9 -> {
                // Kind 9 looks for the one member of the container whose mapped JVM signature
                // equals the function's signature. The name "<init>" searches constructors, and
                // any other name searches functions with that identifier.
                val function = target as ReflectFunction
                val container = function.container
                val name = argument as String
                val signature = function.signature
                val members: Collection<*>
                val matches: ArrayList<Any?>
                if (name == "<init>") {
                    members = (container.constructorDescriptors as Iterable<*>).toList()
                    matches = ArrayList()
                    for (member in members) {
                        val constructorDescriptor = member as ConstructorModel
                        val jvmSignature: String
                        // Only primary constructors of inline classes get the rewritten signature
                        // below; every other constructor is compared by its plain mapped
                        // signature.
                        if (constructorDescriptor.isPrimary) {
                            val containingDeclaration = constructorDescriptor.containingDeclaration
                            if (InlineClassChecks.isInlineClass(containingDeclaration)) {
                                val rawSignature = SignatureMapper.mapSignature(constructorDescriptor).asString()
                                // Inline class constructors map to a static "constructor-impl" returning void.
                                if (!rawSignature.startsWith("constructor-impl") || !rawSignature.endsWith(")V")) {
                                    throw IllegalArgumentException("Invalid signature of $constructorDescriptor: $rawSignature")
                                }
                                // Only one trailing V is removed. For example,
                                // "constructor-impl(I)V" becomes "constructor-impl(I)" followed by
                                // the inline class's JVM descriptor, so the class takes the place
                                // of void as the return type.
                                val withoutReturn = rawSignature.removeSuffix("V")
                                jvmSignature = withoutReturn +
                                    JvmDescriptors.toJvmDescriptor(constructorDescriptor.containingDeclaration)
                            } else {
                                jvmSignature = SignatureMapper.mapSignature(constructorDescriptor).asString()
                            }
                        } else {
                            jvmSignature = SignatureMapper.mapSignature(constructorDescriptor).asString()
                        }
                        if (jvmSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    val functionName = Name.identifier(name)
                    members = container.getFunctions(functionName)
                    matches = ArrayList()
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionDeclaration).asString() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Zero matches and several matches both fail. The message lists every candidate
                // member, one per line, or says that none were found.
                if (matches.size != 1) {
                    val memberList = members.joinToString("\n", transform = MemberDebugText.instance)
                    val message = "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        (if (memberList.isEmpty()) " no members found" else "\n" + memberList)
                    throw ReflectionError(message)
                }
                // At this point exactly one member matched, so single() cannot throw.
                return matches.single() as FunctionDeclaration
            }
            10 -> {
                // Kind 10 builds "@" plus the class's canonical name, then the map entries
                // formatted by EntryFormatter, joined by ", " and wrapped in parentheses.
                val stringBuilder = StringBuilder()
                stringBuilder.append('@')
                stringBuilder.append((target as Class<*>).canonicalName)
                (argument as Map<*, *>).entries.joinTo(stringBuilder, ", ", "(", ")", transform = EntryFormatter.instance)
                return stringBuilder.toString()
            }
            11 -> {
                val javaResolverCache = JavaResolverCache.EMPTY
                // Kind 11 builds a new LazyJavaClass for the same Java class and containing
                // declaration, with argument as the outer class. It uses a fresh components object
                // assembled from every component of the original.
                val classDescriptor = target as LazyJavaClass
                val outerClass = argument as ClassModel
                val context = classDescriptor.context
                val components = context.components as DeserializationComponentsForJava
                val storageManager = components.storageManager
                val settings = components.settings
                val javaModuleResolver = components.javaModuleResolver
                val finder = components.finder
                val kotlinClassFinder = components.kotlinClassFinder
                val deserializedResolver = components.deserializedResolver
                val signaturePropagator = components.signaturePropagator
                val errorReporter = components.errorReporter
                val initializerEvaluator = components.initializerEvaluator
                val samConversionResolver = components.samConversionResolver
                val sourceElementFactory = components.sourceElementFactory
                val moduleClassResolver = components.moduleClassResolver
                val packagePartProvider = components.packagePartProvider
                val supertypeLoopChecker = components.supertypeLoopChecker
                val lookupTracker = components.lookupTracker
                val module = components.module
                val reflectionTypes = components.reflectionTypes
                val qualifierResolver = components.qualifierResolver
                val signatureEnhancement = components.signatureEnhancement
                val javaClassesTracker = components.javaClassesTracker
                val kotlinTypeChecker = components.kotlinTypeChecker
                val javaTypeEnhancementState = components.javaTypeEnhancementState

                // The arguments are positional, so this order, not the order of the reads above,
                // is what has to match the constructor; settings and javaModuleResolver sit near
                // the end.
                val copiedComponents = DeserializationComponentsForJava(
                    storageManager,
                    finder,
                    kotlinClassFinder,
                    deserializedResolver,
                    signaturePropagator,
                    errorReporter,
                    initializerEvaluator,
                    samConversionResolver,
                    sourceElementFactory,
                    moduleClassResolver,
                    packagePartProvider,
                    supertypeLoopChecker,
                    lookupTracker,
                    module,
                    reflectionTypes,
                    qualifierResolver,
                    signatureEnhancement,
                    javaClassesTracker,
                    settings,
                    kotlinTypeChecker,
                    javaTypeEnhancementState,
                    javaModuleResolver
                )

                val qualifiersDelegate = context.qualifiersDelegate
                val typeParameterResolver = context.typeParameterResolver as TypeParameterResolver
                // The new context keeps the original type-parameter resolver and qualifier
                // delegate; only the components object is new.
                val copiedContext = ResolverContext(copiedComponents, typeParameterResolver, qualifiersDelegate as LazyCell)

                val containingDeclaration = classDescriptor.containingDeclaration
                val jClass = classDescriptor.jClass

                return LazyJavaClass(copiedContext, containingDeclaration, jClass, outerClass)
            }
            12 -> {
                // Kind 12 builds a simple type with empty attributes and no type arguments for
                // argument's type constructor. Its scope comes lazily from a DeferredLookup over
                // this action and uses storage without locks.
                val attributes = TypeAttributes.empty
                val typeConstructor = (argument as ClassDescriptorBase).typeConstructor
                val arguments = Collections.emptyList<Any?>()
                val getScope = DeferredLookup(this, 21)
                val storageManager = LockingStorage.NO_LOCKS
                return CoreHelpers.simpleType(LazyScope(storageManager, getScope), attributes, typeConstructor, arguments, false)
            }
            13 -> {
                // Kind 13 substitutes each function that argument overrides using target's
                // substitutor, and collects the results in a SmartSet.
                val result = SmartSet<Any?>()
                for (overridden in (argument as FunctionDescriptorImpl).overriddenDescriptors as Collection<FunctionDeclaration>) {
                    result.add(overridden.substitute(target as TypeSubstitutor))
                }
                return result
            }
            else -> {
                // This default branch wraps the constructor in argument as a type-alias
                // constructor of target's alias, copying the constructor's annotations and kind
                // and taking the alias's source.
                val descriptor = target as TypeAliasConstructor
                val storageManager = descriptor.storageManager
                val underlyingConstructor = argument as ConstructorImpl
                val annotations = (underlyingConstructor as AnnotatedBase).annotations
                val underlyingFunction = underlyingConstructor as FunctionDescriptorImpl
                val kind = underlyingFunction.kind
                val typeAlias = descriptor.typeAlias
                val source = (typeAlias as PrimitiveSetTypes).source
                var result: FunctionDescriptorImpl? = TypeAliasConstructor(
                    storageManager, descriptor.typeAlias, underlyingConstructor, descriptor, annotations, kind, source
                )
                val deserializedAlias = typeAlias as DeserializedTypeAlias
                val classDescriptor = deserializedAlias.classDescriptor
                var dispatchReceiver: ReceiverParameterImpl? = null
                // An alias with no class descriptor has no substitutor, and then the branch
                // returns null instead of the partly built constructor.
                val substitutor: TypeSubstitutor? = if (classDescriptor == null) {
                    null
                } else {
                    TypeSubstitutor.create(deserializedAlias.expandedType)
                }
                if (substitutor == null) {
                    result = null
                } else {
                    val dispatchReceiverParameter = underlyingFunction.dispatchReceiverParameter
                    if (dispatchReceiverParameter != null) {
                        // Receivers are substituted against the alias's expanded type; a missing
                        // dispatch receiver stays null.
                        dispatchReceiver = (dispatchReceiverParameter as ReceiverParameterImpl).substitute(substitutor)
                    }
                    val contextReceivers = underlyingFunction.contextReceiverParameters.map { receiver ->
                        (receiver as ReceiverParameterImpl).substitute(substitutor)
                    }
                    val typeAliasBase = typeAlias as TypeAliasBase
                    val typeParameters = typeAliasBase.declaredTypeParameters
                    val valueParameters = descriptor.valueParameters
                    // The descriptor's returnType must already be set, because a null value throws
                    // NullPointerException here.
                    val returnType = descriptor.returnType!!
                    // Initializes with no extension receiver, the alias's declared type
                    // parameters, the descriptor's value parameters, final inheritance and the
                    // alias's visibility.
                    result.initialize(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        typeParameters,
                        valueParameters,
                        returnType,
                        InheritanceMode.FINAL,
                        typeAliasBase.visibility
                    )
                }
                return result
            }
        }
    }
}
