/*
 * Routes a one-argument callback to one of eighteen numbered actions, or a fallback, chosen by op.
 * Each branch casts arg and the captured p1 to the types that action expects, so pairing an op
 * with the wrong p1 fails with ClassCastException only when the callback runs. Some branches act
 * for their side effects (logging, navigation, preference writes, listener calls) and return Unit.
 * Others return a value such as a description string, a View or a UiEvent. The else branch handles
 * every op outside 0 to 17, not just one value.
 */
package app.ui.actions

import app.ui.nointernet.ActivityAction
import app.ads.banner.AdViewWrapper
import app.ads.banner.ViewDetachAction
import com.google.android.gms.ads.AdError
import android.content.Context
import android.view.View
import u8.AppOpenManager
import builtins.GeneratedDescriptor
import builtins.TextSerializer
import builtins.TripleValueSerializer
import clock.TouchHandler
import com.facebook.appevents.j_2
import com.pridatra.flash.device.service.NLService
import com.pridatra.flash.domain.model.Photo
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate
import app.ui.photodetail.UiEvent
import factory.DescriptorFactory
import graphics.setAlpha
import serializers.n
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import listeners.FloatListenerHolder
import lists.ItemCollection
import logging.AppLogs
import points.*
import app.prefs.AppPrefs
import providers.ValueProvider
import runtime.TextType
import schema.DescriptorKind
import schema.SchemaDescriptor
import schema.SerialDescriptorBuilder
import serializers.BaseTypeSerializer
import sources.IndexedSource
import v5.ErrorEventBuilder
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * [DispatchLambda] — one-argument callback whose action is chosen by the
 * integer [op]; [p1] holds the value captured for that action.
 */
class DispatchLambda(
    val p1: Any?,
    val op: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (op) {
        0 -> {
            // saving the photo failed
            val error = arg as Throwable
            val viewModel = p1 as PhotoViewModel
            // The tag is set first so that the error line after it is logged under the view
            // model's TAG, and only then does the state move to Fail.
            AppLogs.logger.tag(viewModel.TAG)
            AppLogs.logger.logError("saveFileToLocal: fail " + error.message)
            viewModel.updateState(ComposeCallback.Fail)
            Unit
        }
        1 -> {
            // arg must be the Photo to show, and it travels to the image view screen inside the
            // ImageViewScreen destination.
            val photo = arg as Photo
            val nav = p1 as NavHostController
            safeNavigate(nav, com.pridatra.flash.ui.activity.nav.Dest.ImageViewScreen(photo))
            Unit
        }
        2 -> {
            // descriptor with a "type" and a polymorphic "value" element
            val builder = arg as SerialDescriptorBuilder
            val ctx = p1 as BaseTypeSerializer
            ErrorEventBuilder.serializerOf(TextType.instance)
            SerialDescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
            // The value element's descriptor name embeds the base class name from n(), so for a
            // base class named Shape it reads Polymorphic<Shape>, with the polymorphic kind.
            SerialDescriptorBuilder.addElement(builder, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<${ctx.baseClass.n()}>", DescriptorKind.polymorphic))
            // The serializer's annotations are copied onto the descriptor being built.
            builder.annotations = ctx.annotations
            Unit
        }
        3 -> {
            val state = arg as GraphicsLayerScope
            val cached = p1 as ItemCollection
            // Alpha is 1 when the collection has items and 0 when it is empty, so the layer is
            // hidden without being removed from composition.
            state.setAlpha(if (!cached.isEmpty()) 1f else 0f)
            Unit
        }
        4 -> {
            val index = arg as Int
            // Builds one line of a descriptor's text form: index 0 with the name id and an element
            // descriptor named kotlin.Int gives "id: kotlin.Int". An index out of range throws.
            val ctx = p1 as SchemaDescriptor
            "${ctx.elementNames[index]}: ${ctx.elementDescriptors[index].name()}"
        }
        5 -> {
            // marks the home screen as seen
            val prefs = AppPrefs.instance
            // The safe calls skip the write when edit() gives null instead of throwing.
            prefs.prefs.edit()?.putBoolean("seenHome", true)?.apply()
            val context = p1 as Context?
            val main = context as? MainActivity
            main?.let {
                j_2.w0(ActivityAction(it, 1))
            }
            UiEvent(1)
        }
        6 -> {
            val index = arg as Int
            // Same text format as op 4, but the element descriptor is read through
            // elementDescriptor(index).
            val ctx = p1 as GeneratedDescriptor
            "${ctx.elementNames[index]}: ${ctx.elementDescriptor(index).name()}"
        }
        7 -> {
            val builder = arg as SerialDescriptorBuilder
            val ctx = p1 as TripleValueSerializer
            // Elements are added in the order first, second, third, which fixes their indices at
            // 0, 1 and 2 in the descriptor.
            SerialDescriptorBuilder.addElement(builder, "first", ctx.firstSerializer.descriptor)
            SerialDescriptorBuilder.addElement(builder, "second", ctx.secondSerializer.descriptor)
            SerialDescriptorBuilder.addElement(builder, "third", ctx.thirdSerializer.descriptor)
            Unit
        }
        8 -> {
            val f = arg as Float
            val ctx = p1 as FloatListenerHolder
            (ctx.listener as Function1<Any?, Any?>).invoke(f)
            Unit
        }
        9 -> {
            // renders a type projection together with its variance
            val projection = arg as KTypeProjection
            // A null variance marks a star projection and prints "*". OUT with type kotlin.String
            // prints "out kotlin.String", and INVARIANT prints the type alone.
            val varianance = projection.variance
            when (varianance) {
                null -> "*"
                KVariance.INVARIANT -> projection.type.toString()
                KVariance.IN -> "in ${projection.type}"
                KVariance.OUT -> "out ${projection.type}"
            }
        }
        10 -> {
            val error = arg as AdError?
            if (error != null) {
                // Error code 1 does not trigger navigation. Any other code, or a null error, runs
                // the captured NavActionLambda.
                val isError = error.code != 1
                if (isError) (p1 as NavActionLambda).invoke()
            } else {
                (p1 as NavActionLambda).invoke()
            }
            Unit
        }
        11 -> {
            val elem = arg
            val coll = p1
            // The identity check against the owning collection keeps a collection that contains
            // itself from recursing forever while it is turned into text.
            if (elem === coll) "(this Collection)" else elem.toString()
        }
        12 -> {
            val entry = arg as Map.Entry<*, *>
            val map = p1
            // Key and value are each checked by identity against the map, so a map that contains
            // itself prints "(this Map)" instead of recursing. A key "a" with value 1 gives "a=1".
            val k = if (entry.key === map) "(this Map)" else entry.key.toString()
            val v = if (entry.value === map) "(this Map)" else entry.value.toString()
            "$k=$v"
        }
        13 -> {
            val viewType = arg as Int
            (p1 as IndexedSource).itemAt(viewType)
        }
        14 -> {
            // falls back to an empty view when the ad view cannot be prepared
            val wrapper = p1 as AdViewWrapper
            val context = arg as Context
            try {
                // The three detach actions carry codes 0, 1 and 2 and are passed to j_2.w0 in that
                // order before the ad view is returned.
                j_2.w0(ViewDetachAction(wrapper, 0))
                j_2.w0(ViewDetachAction(wrapper, 1))
                j_2.w0(ViewDetachAction(wrapper, 2))
                wrapper.adView
            } catch (e: Exception) {
                // An Exception from those calls or from reading adView yields a blank View built
                // from arg's context instead of propagating.
                View(context)
            }
        }
        15 -> {
            val service = p1 as NLService
            val torchManager = service.torchController
            // The torch controller is stopped before the cancel is logged under the NLService tag.
            torchManager.stop()
            AppLogs.logger.tag("NLService")
            AppLogs.logger.log("onNotificationPosted: cancel")
            Unit
        }
        16 -> {
            val provider = p1 as ValueProvider
            // The provider's result is returned unchanged.
            provider.invoke()
        }
        17 -> {
            (p1 as AppOpenManager).appOpenAd
            Unit
        }
        else -> {
            // Reached by every op above 17 and by any negative op. The packed point is split into
            // x and y, which go to onTouch together with true.
            val point = arg as PointValue
            val x = PointValue.xOf(point.packed)
            val y = PointValue.yOf(point.packed)
            (p1 as TouchHandler).onTouch(x, y, true)
            Unit
        }
    }
}
