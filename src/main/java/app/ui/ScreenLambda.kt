/*
 * Implements one two-argument function object whose integer kind chooses among nine behaviours.
 * Kind 5 compares two Matchable values with the captured pair and returns a Boolean. Every other
 * kind treats the first argument as the Composer and renders a screen fragment with it. The
 * constructor's arg1 and arg2 are cast to whatever state, selection or callbacks each branch
 * needs, so each instance must be built with the types its kind expects or the casts throw. Each
 * UI branch starts with the same skip test on the second argument, then either calls one
 * composable or builds nested layout nodes with paired start and end calls. Caller lambdas are
 * wrapped in remembered objects so that recomposing with unchanged inputs reuses the stored
 * instances.
 */
package app.ui

import F0.U1_2
import I0.c0_2
import androidx.compose.runtime.Composer
import I0.*
import app.ui.DispatchFunction as OptionLambda
import elements.BorderModifierNodeElement
import elements.FillElement
import app.ads2.AdManager
import app.analytics.AnalyticsEvent
import app.callbacks.ScreenLambdaRef2
import app.events.ScreenLambdaRef4
import app.hud.AnalyticsEventRenderTo
import app.hud.PermissionHud
import app.hud.PermissionResultHandler
import app.icons.ResourceIcon
import app.icons.TintedIcon
import app.matching.Matchable
import app.matching.MatchableRef
import app.ads2.NativeAdController
import filter.FilterSet as OptionSelector
import filter.FilterItem as SelectableOption
import app.sensor.IconButton
import app.slider.ScreenLambdaRef
import app.theme.AppColors
import g8.TextStyleFactory
import app.ui.home.HomeTab as ToolType
import app.tuning.SensorTuningDto
import app.ui.navigation.MappedCallback
import b1.P_2
import com.google.protobuf.q0_2
import r0.W_2
import r0.Y_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content lambda shared by several screens; [kind] selects which content is emitted,
 * [arg1] and [arg2] carry the state and callbacks that content needs.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * For every UI kind, first must be a Composer and second a Number whose low two bits drive the
     * skip test, and the result is Unit. For example, second = 6 gives 6 and 3 = 2, which skips
     * when composer.skipping holds, while second = 7 gives 3 and always renders. For kind 5, first
     * and second are the items to match and the result is a Boolean. Any kind outside 0–7 falls
     * into the last branch, so an unexpected value renders that screen instead of failing.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The bare Modifier companion. Several branches start their modifier chains from it, and
        // others from a local companion that is the same object.
        val base = Modifier
        // The sentinel that rememberedValue() returns for a slot that has never been written.
        // Every remember block below compares against it by identity to detect the first
        // composition of that slot.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // Skip when nothing changed since the last composition.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // arg1 must be a HudState and arg2 a one-argument callback. Both are forwarded
                    // unchanged with 0 as the last argument, and this branch remembers nothing
                    // itself.
                    PermissionHud(arg1 as HudState, arg2 as Function1<Any?, Unit>, composer, 0)
                }
                Unit
            }

            1 -> {
                val composer = first as Composer
                // Same skip test as kind 0: when the low two bits of second equal 2 and skipping
                // holds, skipToGroupEnd() runs and nothing is emitted. Any other flag value,
                // including 0 or 3, always emits.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c = composer
                    // Opens the replace group for the first remembered wrapper. A fixed key keeps
                    // the slot at the same position on every composition.
                    c.startReplaceGroup(-686714002)
                    val f = arg1 as Function0<Unit>
                    // changed(f) is true when arg1 differs from the value stored at this position
                    // last time, which forces a new ActionLambda even though the slot is filled.
                    // On first composition the slot holds Composer.Empty, so the wrapper is built.
                    // On a later composition with the same f, changed is false and the slot is not
                    // Empty, so the stored wrapper is reused.
                    val fune = c.changed(f)
                    var url = c.rememberedValue()
                    if (fune || url === empty) {
                        url = ActionLambda(f, 6)
                        c.updateRememberedValue(url)
                    }
                    url = url as Function0<Unit>
                    // Every startReplaceGroup(...) group opened for a remembered value is closed by
                    // end(false) before the next call. Removing one of these calls unbalances the
                    // pairing for the rest of the branch.
                    c.end(false)
                    // The second wrapper is built the same way from arg2, with 7 instead of 6. It
                    // lives in its own group with its own key, so the two remembered slots stay
                    // separate.
                    c.startReplaceGroup(-686711794)
                    val g = arg2 as Function0<Unit>
                    val langId = c.changed(g)
                    var lang = c.rememberedValue()
                    if (langId || lang === empty) {
                        lang = ActionLambda(g, 7)
                        c.updateRememberedValue(lang)
                    }
                    lang = lang as Function0<Unit>
                    c.end(false)
                    // The two remembered wrappers go in as the fifth and sixth arguments. The
                    // resource constants and the trailing 0 and 1 are passed through unchanged.
                    IconButton(null, 2131820955, 2131165385, 2131165468, url, lang, c, 0, 1)
                }
                Unit
            }

            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Everything read before startReusableNode(), here and in the next lines, is
                    // written into the new node by the setters after it. These values are the
                    // modifier, the measure policy, the key hash and the composition locals.
                    val modifier2 = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
                    val columnMeasurePolicy = r0.w_2.a(r0.k_2.b, Alignment.Start, composer, 0)
                    val c = composer
                    // Captured before the node starts. After setup it is compared with the
                    // remembered value to decide whether the key-hash setter has to run.
                    val composeCompoundKeyhashId = c.compoundKeyHash
                    val composerScope = c.currentCompositionLocalMap
                    val scrollableModifier = j4.c_2.C(composer, modifier2)
                    // Passed to createNode() only when the composer is inserting. When an existing
                    // node is reused, this factory goes unused.
                    val factoryNode = t1.j_2.b
                    // startReusableNode() begins the node. When inserting, the node is created from
                    // the factory; otherwise useNode() reuses the existing one. The set calls that
                    // follow must come after this choice and before the matching end(true).
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factoryNode)
                    } else {
                        c.useNode()
                    }
                    // The setters for measure policy, locals and modifier run on both insertion
                    // and reuse. Only the key-hash setter is guarded by the check below.
                    I0.s_2.U(composer, columnMeasurePolicy, t1.j_2.e)
                    I0.s_2.U(composer, composerScope, t1.j_2.d)
                    val compositeKeyHash = t1.j_2.f
                    // On insertion the key hash is always written. On reuse it is written only
                    // when the remembered value differs, so a node recomposed at the same position
                    // with the same hash skips the call.
                    if (c.inserting || c.rememberedValue() != composeCompoundKeyhashId) {
                        i.d_2.g(composeCompoundKeyhashId, c, composeCompoundKeyhashId, compositeKeyHash)
                    }
                    I0.s_2.U(composer, scrollableModifier, t1.j_2.c)
                    // The modifier calls apply inside-out: the innermost gets the bare companion
                    // with 0.0f and 16f, the next 1.0f, and the outermost 0.7f. The result,
                    // together with a colour from b1.u_2.b at 0.04f and the shared brush, is the
                    // only content argument to r0.p_2.a.
                    val hairline = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.a_2.g(companion, 0.0f, 16f, 1),
                            1.0f
                        ),
                        0.7f
                    )
                    val background2 = b1.u_2.b(b1.u_2.d, 0.04f)
                    val backgroundBrush = b1.p_2.a
                    // This call is emitted first, so it comes before every other child emitted
                    // into this node.
                    r0.p_2.a(androidx.compose.foundation.a_2.b(hairline, background2, backgroundBrush), composer, 6)
                    // arg1 must be a SensorTuningDto whose slider_tuning_v1 field holds a
                    // MutableIntState. Otherwise one of these two casts throws before the slider
                    // call is reached.
                    val sensorTuningDto2 = arg1 as SensorTuningDto
                    val sensorTuningLambda = (sensorTuningDto2.slider_tuning_v1 as MutableIntState).f()
                    c.startReplaceGroup(-924531153)
                    // The change callback is keyed on the DTO instance. A different DTO object
                    // produces a new ScreenLambdaRef, and the same object reuses the stored one.
                    val changedId = c.changed(sensorTuningDto2)
                    var onChange = c.rememberedValue()
                    if (changedId || onChange === empty) {
                        onChange = ScreenLambdaRef(sensorTuningDto2, 0)
                        c.updateRememberedValue(onChange)
                    }
                    onChange = onChange as Function1<Any?, Unit>
                    c.end(false)
                    // The value taken from the tuning state and the remembered callback are passed
                    // together with the fixed literals "ms", 2000.0f, 200.0f and 17 and the flag
                    // 224640, all unchanged.
                    com.facebook.applinks.b_2.f(
                        null,
                        2131820703,
                        "ms",
                        2000.0f,
                        200.0f,
                        17,
                        sensorTuningLambda,
                        onChange,
                        composer,
                        224640
                    )
                    val stringResId2 = q0_2.Z(composer, 2131821017)
                    val textStyle = TextStyleFactory.create(600, 14, composer)
                    val testModifier = androidx.compose.foundation.a_2.b(
                        j4.c_2.j(
                            composer,
                            androidx.compose.foundation.layout.d_2.b(
                                androidx.compose.foundation.layout.a_2.h(companion, 0.0f, 6f, 0.0f, 0.0f, 13),
                                1.0f
                            )
                        ),
                        AppColors.primary,
                        backgroundBrush
                    )
                    c.startReplaceGroup(-924511295)
                    // arg2 must be a no-argument callback. It is wrapped like the ones in kind 1,
                    // with 11, inside its own keyed group placed after the slider's group.
                    val f = arg2 as Function0<Unit>
                    val changedId2 = c.changed(f)
                    var action = c.rememberedValue()
                    if (changedId2 || action === empty) {
                        action = ActionLambda(f, 11)
                        c.updateRememberedValue(action)
                    }
                    action = action as Function0<Unit>
                    c.end(false)
                    // The remembered action and the literal "test_phone" are combined with the
                    // coloured modifier built above. The result is then wrapped by a_2.g with 10f
                    // before being handed to U1_2.b with the style from TextStyleFactory.create.
                    val clickableModifier = q0_2.S(testModifier, "test_phone", action, composer, 48)
                    U1_2.b(
                        stringResId2,
                        androidx.compose.foundation.layout.a_2.g(clickableModifier, 0.0f, 10f, 1),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        N1.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65020
                    )
                    // Closes the column opened by startReusableNode() above. It must stay the last call
                    // of this branch.
                    c.end(true)
                }
                Unit
            }

            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c = composer
                    c.startReplaceGroup(633858592)
                    // The policy is built from an arrangement with 0f and
                    // Alignment.CenterVertically, plus Alignment.CenterHorizontally, with flag 48.
                    // Kind 6 and the list card in the last branch use the same values.
                    val columnMeasurePolicy = r0.w_2.a(r0.k_2.h(0f, Alignment.CenterVertically), Alignment.CenterHorizontally, c, 48)
                    val composerScope = c.compoundKeyHash
                    val composerScope2 = c.currentCompositionLocalMap
                    val modifier = j4.c_2.C(c, base)
                    val factory = t1.j_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    I0.s_2.U(c, columnMeasurePolicy, t1.j_2.e)
                    I0.s_2.U(c, composerScope2, t1.j_2.d)
                    val setCompositeKeyHash = t1.j_2.f
                    if (c.inserting || c.rememberedValue() != composerScope) {
                        i.d_2.g(composerScope, c, composerScope, setCompositeKeyHash)
                    }
                    I0.s_2.U(c, modifier, t1.j_2.c)
                    // This group is opened unconditionally so that end(false) after the if always
                    // closes it. The closing call must remain outside the FlashLight check.
                    c.startReplaceGroup(-869115792)
                    val flashLight = ToolType.FlashLight
                    val selectedTool = arg1 as ToolType
                    // The test is by identity. The ad block is emitted only when arg1 is the very
                    // FlashLight entry, and for every other ToolType the surrounding group is
                    // opened and closed empty.
                    if (selectedTool === flashLight) {
                        val nativeAd = j4.c_2.E(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 4f, c)
                        // AdManager.nativeAd.value must hold a non-null NativeAdController
                        // whenever FlashLight is selected. Otherwise the cast throws during
                        // composition.
                        val adController = AdManager.nativeAd.value as NativeAdController
                        val adLayout = AdManager.get(2131492923, c, "layout_flash_light")
                        // Typed Int?, so whatever AdManager.get returns for the meta key, null
                        // included, goes into the fourth argument unchanged.
                        val metaLayout: Int? = AdManager.get(2131492923, c, "layout_flash_light_meta")
                        c.startReplaceGroup(-869094752)
                        // There is no changed() check here. The ScreenLambdaRef2 is created only
                        // when the slot is Empty and is then reused for as long as that slot
                        // exists.
                        var next = c.rememberedValue()
                        if (next === empty) {
                            next = ScreenLambdaRef2(6)
                            c.updateRememberedValue(next)
                        }
                        next = next as Function0<Unit>
                        c.end(false)
                        q0_2.j(
                            nativeAd,
                            adController,
                            adLayout,
                            metaLayout,
                            2131493064,
                            0L,
                            0,
                            true,
                            next,
                            c,
                            113246272,
                            96
                        )
                    }
                    c.end(false)
                    // This call sits after and outside the FlashLight check, so it is emitted for
                    // every ToolType. arg2 must be a one-argument callback, and the selected tool
                    // is passed back in with it.
                    com.facebook.applinks.b_2.d(selectedTool, arg2 as Function1<Any?, Unit>, c, 0)
                    // The first end(true) closes the node started by startReusableNode(). The final
                    // end(false) closes the group opened with startReplaceGroup(633858592).
                    c.end(true)
                    c.end(false)
                }
                Unit
            }

            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // arg1 must be a ToolType. Its titleRes is read on every composition and
                    // passed straight through without being remembered.
                    val titleRes = (arg1 as ToolType).titleRes
                    val c = composer
                    c.startReplaceGroup(-1944906384)
                    val f = arg2 as Function0<Unit>
                    val changedId = c.changed(f)
                    var onClick = c.rememberedValue()
                    if (changedId || onClick === empty) {
                        // Only arg2 is remembered here, with 14, and it is keyed on changed(f), so
                        // a new callback instance replaces the stored wrapper.
                        onClick = ActionLambda(f, 14)
                        c.updateRememberedValue(onClick)
                    }
                    onClick = onClick as Function0<Unit>
                    c.end(false)
                    // Unlike kind 1, the fifth argument is null and only the sixth carries the
                    // remembered action. The third argument is 0, and 21 is passed as the last
                    // argument.
                    IconButton(null, titleRes, 0, 2131165471, null, onClick, c, 0, 21)
                }
                Unit
            }

            5 -> {
                // This branch does no composition. It is true only when first equals arg1 and
                // second equals arg2 under equals(). For example, (a, b) checked against the
                // captured pair (a, c) gives false because the second pair differs. An argument of
                // any other type throws on its cast.
                val firstItem = first as Matchable
                val secondItem = second as Matchable
                firstItem == (arg1 as MatchableRef) && secondItem == (arg2 as MatchableRef)
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val fillWidth = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
                    val c = composer
                    // An outer replace group wraps the whole column. It is closed by the final
                    // end(false) of this branch, after the column node's end(true).
                    c.startReplaceGroup(633858592)
                    val columnMeasurePolicy = r0.w_2.a(r0.k_2.h(0f, Alignment.CenterVertically), Alignment.CenterHorizontally, c, 48)
                    val composerScope = c.compoundKeyHash
                    val composerScope2 = c.currentCompositionLocalMap
                    val modifier2 = j4.c_2.C(c, fillWidth)
                    val factory = t1.j_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    val setMeasurePolicy = t1.j_2.e
                    I0.s_2.U(c, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = t1.j_2.d
                    I0.s_2.U(c, composerScope2, setLocals)
                    val setCompositeKeyHash = t1.j_2.f
                    if (c.inserting || c.rememberedValue() != composerScope) {
                        i.d_2.g(composerScope, c, composerScope, setCompositeKeyHash)
                    }
                    val setModifier = t1.j_2.c
                    I0.s_2.U(c, modifier2, setModifier)
                    // 12f is reused as the bottom padding of the clickable box, the size argument
                    // next to the icon size, the ad's corner value and both side paddings of the
                    // ad. Changing it moves all of them together.
                    val spacing = 12f
                    val modifier3 = androidx.compose.foundation.a_2.b(
                        j4.c_2.j(
                            c,
                            androidx.compose.foundation.layout.d_2.b(
                                androidx.compose.foundation.layout.a_2.h(companion, 0.0f, 0.0f, 0.0f, spacing, 7),
                                0.7f
                            )
                        ),
                        AppColors.primary,
                        b1.p_2.a
                    )
                    c.startReplaceGroup(-196068227)
                    // Here arg1 is the no-argument click action, remembered with 19 and keyed on
                    // the callback instance. arg2 is used only later, as the ad controller.
                    val f2 = arg1 as Function0<Unit>
                    val changedId2 = c.changed(f2)
                    var onClick = c.rememberedValue()
                    if (changedId2 || onClick === empty) {
                        onClick = ActionLambda(f2, 19)
                        c.updateRememberedValue(onClick)
                    }
                    onClick = onClick as Function0<Unit>
                    c.end(false)
                    val clickableModifier = q0_2.S(modifier3, "next", onClick, c, 48)
                    val iconSize = 24f
                    // 24f goes to a_2.f here and again to d_2.h for the icon below, so the box and
                    // the icon receive the same value.
                    val modifier4 = androidx.compose.foundation.layout.a_2.f(clickableModifier, iconSize, spacing)
                    c.startReplaceGroup(2114825275)
                    // This inner box reuses the factory and setters of the outer column. It is
                    // closed by the end(true) and end(false) pair after TintedIcon.
                    val boxMeasurePolicy: MeasurePolicy = r0.p_2.e(Alignment.Center, false)
                    // The inner box captures its own key hash and locals at its own position,
                    // separate from the outer column's values read earlier.
                    val composerScope4 = c.compoundKeyHash
                    val composerScope5 = c.currentCompositionLocalMap
                    val modifier5Local = j4.c_2.C(c, modifier4)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    I0.s_2.U(c, boxMeasurePolicy, setMeasurePolicy)
                    I0.s_2.U(c, composerScope5, setLocals)
                    if (c.inserting || c.rememberedValue() != composerScope4) {
                        i.d_2.g(composerScope4, c, composerScope4, setCompositeKeyHash)
                    }
                    I0.s_2.U(c, modifier5Local, setModifier)
                    // boxScope.b receives companion and Alignment.CenterEnd. Its result, sized
                    // with 24f, becomes the TintedIcon modifier.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val text = q0_2.Z(c, 2131820544)
                    val textStyle = TextStyleFactory.create(600, 20, c)
                    // One colour value is passed to both U1_2.b and TintedIcon, so the text and
                    // the icon receive the same colour argument.
                    val color = b1.u_2.d
                    U1_2.b(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        c,
                        384,
                        0,
                        65530
                    )
                    TintedIcon(
                        androidx.compose.foundation.layout.d_2.h(boxScope.b(companion, Alignment.CenterEnd), iconSize),
                        2131165459,
                        color,
                        c,
                        384,
                        0
                    )
                    // The node is closed before its enclosing group. Reversing the two calls would
                    // end the group while the box node is still open.
                    c.end(true)
                    c.end(false)
                    val adModifier = j4.c_2.E(
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.d_2.b(companion, 1.0f),
                            spacing,
                            0.0f,
                            spacing,
                            0.0f,
                            10
                        ),
                        4f,
                        c
                    )
                    // A fixed resource constant typed Int?, matching the nullable metaLayout that
                    // kind 3 passes in the same argument position.
                    val layoutRes: Int? = 2131492925
                    c.startReplaceGroup(-196030106)
                    // As in kind 3, the ScreenLambdaRef2 is built only when the slot is Empty, so
                    // it survives recompositions unchanged.
                    var callback = c.rememberedValue()
                    if (callback === empty) {
                        callback = ScreenLambdaRef2(6)
                        c.updateRememberedValue(callback)
                    }
                    callback = callback as Function0<Unit>
                    c.end(false)
                    // arg2 must be a NativeAdController. Unlike kind 3, the controller comes from
                    // the constructor rather than AdManager.nativeAd, and the third argument is a
                    // constant rather than an AdManager.get lookup.
                    q0_2.j(
                        adModifier,
                        arg2 as NativeAdController,
                        2131493022,
                        layoutRes,
                        2131493064,
                        0L,
                        0,
                        true,
                        callback,
                        c,
                        113246272,
                        96
                    )
                    // Closes the outer column node and then the group opened with
                    // startReplaceGroup(633858592).
                    c.end(true)
                    c.end(false)
                }
                Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the FillElement value d_2.b itself, not a call, and it is used
                    // directly as the column's modifier.
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.b
                    val spacing = 12f
                    val columnMeasurePolicy = r0.w_2.a(r0.f_2(spacing, true, r0.i_2.d), Alignment.Start, composer, 6)
                    val c = composer
                    val composerScope = c.compoundKeyHash
                    val composerScope3 = c.currentCompositionLocalMap
                    val modifier = j4.c_2.C(composer, fillMaxWidth)
                    val factory = t1.j_2.b
                    // Kind 7 opens no outer replace group, so this node is balanced by the single
                    // end(true) at the very end of the branch.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    I0.s_2.U(composer, columnMeasurePolicy, t1.j_2.e)
                    I0.s_2.U(composer, composerScope3, t1.j_2.d)
                    val setCompositeKeyHash = t1.j_2.f
                    if (c.inserting || c.rememberedValue() != composerScope) {
                        i.d_2.g(composerScope, c, composerScope, setCompositeKeyHash)
                    }
                    I0.s_2.U(composer, modifier, t1.j_2.c)
                    val text = q0_2.Z(composer, 2131820991)
                    val textStyle = TextStyleFactory.create(600, 20, composer)
                    val titleWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
                    // 24f feeds the a_2.g and a_2.f side values of the title, subtitle, cards and
                    // closing text, and also the check icon's size. Changing it changes all of
                    // them together.
                    val horizontal = 24f
                    U1_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.a_2.g(titleWidth, horizontal, 0.0f, 2),
                            0.0f,
                            horizontal,
                            0.0f,
                            0.0f,
                            13
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        N1.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        48,
                        0,
                        65020
                    )
                    val text2 = q0_2.Z(composer, 2131820986)
                    val textStyle2 = TextStyleFactory.create(400, 14, composer)
                    U1_2.b(
                        text2,
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.d_2.b(base, 1.0f),
                                horizontal,
                                0.0f,
                                2
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            spacing,
                            7
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        N1.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle2,
                        composer,
                        48,
                        0,
                        65020
                    )
                    c.startReplaceGroup(-195998869)
                    // One card is emitted per SelectableOption entry, in entries order. If entries
                    // is empty, the loop group opens and closes with nothing inside and only the
                    // three texts appear. Each iteration opens and closes its own groups, so slot
                    // positions line up between compositions while entries is unchanged.
                    for (option in SelectableOption.entries) {
                        c.startReplaceGroup(768596657)
                        // The selection state has no key. It is created only when the slot is
                        // Empty, from an OptionLambda built with 11, this selector and this
                        // option, and is reused after that. arg1 is cast on every iteration, so a
                        // non-OptionSelector throws even on reuse.
                        var selectedState = c.rememberedValue()
                        val selector = arg1 as OptionSelector
                        if (selectedState === empty) {
                            selectedState = I0.s_2.G(OptionLambda(11, selector, option))
                            c.updateRememberedValue(selectedState)
                        }
                        val isSelected = selectedState as State<*>
                        c.end(false)
                        val cardModifier = androidx.compose.foundation.a_2.b(
                            j4.c_2.E(
                                androidx.compose.foundation.layout.a_2.g(
                                    androidx.compose.foundation.layout.d_2.b(base, 1.0f),
                                    horizontal,
                                    0.0f,
                                    2
                                ),
                                spacing,
                                composer
                            ),
                            b1.p_2.c(451606003),
                            y0.e_2.a(spacing)
                        )
                        // The background and the border both take their shape from y0.e_2.a(12f),
                        // and the border gets width 0.3f and a brush built from this colour
                        // constant.
                        val borderColor = b1.p_2.d(4292137682L)
                        val borderShape = y0.e_2.a(spacing)
                        val borderBrush = P_2(borderColor)
                        val borderedModifier = cardModifier.then(BorderModifierNodeElement(0.3f, borderBrush, borderShape))
                        c.startReplaceGroup(768613551)
                        // The click action is keyed on selector, option and arg2, joined with the
                        // non-short-circuit or. Every changed() call therefore runs on every
                        // composition, and the number of slots these checks use does not depend on
                        // which input changed.
                        val changedOption = c.changed(selector) or c.changed(option)
                        val f = arg2 as Function0<Unit>
                        val changedAny = changedOption or c.changed(f)
                        var onSelect = c.rememberedValue()
                        if (changedAny || onSelect === empty) {
                            // A new SelectLambda with 5 is stored when any of the three inputs
                            // changed. Otherwise the stored one is reused for this card.
                            onSelect = SelectLambda(selector, option, f, 5)
                            c.updateRememberedValue(onSelect)
                        }
                        onSelect = onSelect as Function0<Unit>
                        c.end(false)
                        val clickableModifier = q0_2.S(borderedModifier, "select", onSelect, composer, 48)
                        val padding = 16f
                        val rowModifier = androidx.compose.foundation.layout.a_2.f(clickableModifier, padding, padding)
                        c.startReplaceGroup(445881026)
                        // The row policy uses an arrangement built from 16f and
                        // Alignment.CenterHorizontally, plus Alignment.CenterVertically, with flag
                        // 48. The same 16f was given to a_2.f for the card above.
                        val rowMeasurePolicy: MeasurePolicy = W_2.a(r0.k_2.g(padding, Alignment.CenterHorizontally), Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = c.compoundKeyHash
                        val rowLocals = c.currentCompositionLocalMap
                        val rowMaterialized = j4.c_2.C(composer, rowModifier)
                        val rowFactory = t1.j_2.b
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(rowFactory)
                        } else {
                            c.useNode()
                        }
                        I0.s_2.U(composer, rowMeasurePolicy, t1.j_2.e)
                        I0.s_2.U(composer, rowLocals, t1.j_2.d)
                        val rowSetKeyHash = t1.j_2.f
                        if (c.inserting || c.rememberedValue() != rowKeyHash) {
                            i.d_2.g(rowKeyHash, c, rowKeyHash, rowSetKeyHash)
                        }
                        I0.s_2.U(composer, rowMaterialized, t1.j_2.c)
                        val iconRes = option.iconRes
                        ResourceIcon(androidx.compose.foundation.layout.d_2.h(base, 32f), iconRes, null, null, composer, 6, 12)
                        val label = q0_2.Z(composer, option.labelRes)
                        val labelStyle = TextStyleFactory.create(600, 18, composer)
                        U1_2.b(
                            label,
                            Y_2.a(),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            0,
                            0,
                            65532
                        )
                        // The trailing icon depends on the remembered state: true picks 2131165395
                        // and false picks 2131165482. The value must be a Boolean, so a null or
                        // any other type throws on the cast.
                        val checkIcon = if (isSelected.value as Boolean) 2131165395 else 2131165482
                        ResourceIcon(androidx.compose.foundation.layout.d_2.h(base, horizontal), checkIcon, null, null, composer, 6, 12)
                        // Closes the row node, then the group opened with startReplaceGroup(445881026).
                        // Both calls are needed on every loop iteration.
                        c.end(true)
                        c.end(false)
                    }
                    // Closes the group opened before the loop with startReplaceGroup(-195998869).
                    c.end(false)
                    // This text is emitted after the loop's group is closed, so it follows the
                    // last card, or the subtitle when there are no entries.
                    val text3 = q0_2.Z(composer, 2131820985)
                    val textStyle3 = TextStyleFactory.create(400, 16, composer)
                    U1_2.b(
                        text3,
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.b(base, 1.0f),
                            horizontal,
                            spacing
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        N1.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle3,
                        composer,
                        48,
                        0,
                        65020
                    )
                    // The only node this branch opened is the column, so this one end(true)
                    // balances it.
                    c.end(true)
                }
                Unit
            }

            else -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The FillElement d_2.b is combined with the result of D.e_2.K(composer)
                    // through D.e_2.Q. The 16f passed to a_2.e is then applied on top.
                    val insetModifier = D.e_2.Q(androidx.compose.foundation.layout.d_2.b, D.e_2.K(composer))
                    val padding = 16f
                    val paddingModifier = androidx.compose.foundation.layout.a_2.e(insetModifier, padding)
                    // 16f serves as the column's arrangement value and its a_2.e padding here, and
                    // later as the divider's a_2.g value.
                    val columnMeasurePolicy = r0.w_2.a(r0.k_2.h(padding, Alignment.Top), Alignment.Start, composer, 6)
                    val c = composer
                    val composerScope2 = c.compoundKeyHash
                    val composerScope3 = c.currentCompositionLocalMap
                    val modifier = j4.c_2.C(composer, paddingModifier)
                    val factory = t1.j_2.b
                    // The outer column node. It stays open across both cards and the handler call
                    // and is closed by the last end(true) of the branch.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    val setMeasurePolicy = t1.j_2.e
                    I0.s_2.U(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = t1.j_2.d
                    I0.s_2.U(composer, composerScope3, setLocals)
                    val setCompositeKeyHash = t1.j_2.f
                    if (c.inserting || c.rememberedValue() != composerScope2) {
                        i.d_2.g(composerScope2, c, composerScope2, setCompositeKeyHash)
                    }
                    val setModifier = t1.j_2.c
                    I0.s_2.U(composer, modifier, setModifier)
                    val composerScope5 = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
                    val corner = 12f
                    val rounded = j4.c_2.E(composerScope5, corner, composer)
                    val white = b1.u_2.d
                    val background = b1.u_2.b(white, 0.1f)
                    val backgroundBrush = b1.p_2.a
                    val modifier2 = androidx.compose.foundation.a_2.b(rounded, background, backgroundBrush)
                    // A TopStart box that holds only the Advance row. It is closed by the
                    // end(true) directly after that row.
                    val boxMeasurePolicy: MeasurePolicy = r0.p_2.e(Alignment.TopStart, false)
                    val composerScope6 = c.compoundKeyHash
                    val composerScope7 = c.currentCompositionLocalMap
                    val modifier4Local = j4.c_2.C(composer, modifier2)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    I0.s_2.U(composer, boxMeasurePolicy, setMeasurePolicy)
                    I0.s_2.U(composer, composerScope7, setLocals)
                    if (c.inserting || c.rememberedValue() != composerScope6) {
                        i.d_2.g(composerScope6, c, composerScope6, setCompositeKeyHash)
                    }
                    I0.s_2.U(composer, modifier4Local, setModifier)
                    val advance = AnalyticsEvent.Advance
                    // onEvent must be a one-argument callback. MappedCallback(1, onEvent) is
                    // rebuilt only when onEvent changes, and the same onEvent is reused below for
                    // every row.
                    c.startReplaceGroup(491030564)
                    val onEvent = arg2 as Function1<Any?, Unit>
                    val changedId3 = c.changed(onEvent)
                    var currentHud = c.rememberedValue()
                    if (changedId3 || currentHud === empty) {
                        currentHud = MappedCallback(1, onEvent)
                        c.updateRememberedValue(currentHud)
                    }
                    currentHud = currentHud as Function1<Any?, Unit>
                    c.end(false)
                    AnalyticsEventRenderTo(null, advance, currentHud, composer, 48, 1)
                    // Closes the Advance box. The list card that follows is a sibling inside the
                    // outer column, not a child of this box.
                    c.end(true)
                    val modifier5Local = androidx.compose.foundation.a_2.b(
                        j4.c_2.E(androidx.compose.foundation.layout.d_2.b(base, 1.0f), corner, composer),
                        b1.u_2.b(white, 0.1f),
                        backgroundBrush
                    )
                    // This group uses the same key as the outer groups in kinds 3 and 6 and is
                    // closed by the third of the closing calls after the loop.
                    c.startReplaceGroup(633858592)
                    val listMeasurePolicy = r0.w_2.a(r0.k_2.h(0f, Alignment.CenterVertically), Alignment.CenterHorizontally, composer, 48)
                    val composerScope9 = c.compoundKeyHash
                    val composerScope10 = c.currentCompositionLocalMap
                    val modifier6Local = j4.c_2.C(composer, modifier5Local)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    I0.s_2.U(composer, listMeasurePolicy, setMeasurePolicy)
                    I0.s_2.U(composer, composerScope10, setLocals)
                    if (c.inserting || c.rememberedValue() != composerScope9) {
                        i.d_2.g(composerScope9, c, composerScope9, setCompositeKeyHash)
                    }
                    I0.s_2.U(composer, modifier6Local, setModifier)
                    c.startReplaceGroup(491041247)
                    // Rows follow AnalyticsEvent.displayOrder, with a divider before every row
                    // except index 0. Three events give dividers before indices 1 and 2, so two
                    // dividers; one event gives none; an empty order leaves the card with no rows.
                    AnalyticsEvent.displayOrder.forEachIndexed { index, event ->
                        c.startReplaceGroup(491042930)
                        // Divider between consecutive rows.
                        if (index != 0) {
                            // Uses the same colour, b1.u_2.b(b1.u_2.d, 0.04f), and the same 0.7f
                            // as the kind 2 hairline, with 16f as the first a_2.g value and 2 as
                            // its flag.
                            r0.p_2.a(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.a_2.g(
                                        androidx.compose.foundation.layout.d_2.c(
                                            androidx.compose.foundation.layout.d_2.b(base, 1.0f),
                                            0.7f
                                        ),
                                        padding,
                                        0.0f,
                                        2
                                    ),
                                    b1.u_2.b(b1.u_2.d, 0.04f),
                                    backgroundBrush
                                ),
                                composer,
                                6
                            )
                        }
                        // Closed on every iteration whether or not a divider was emitted, so index
                        // 0 still has an empty group at that slot position.
                        c.end(false)
                        c.startReplaceGroup(-950737356)
                        // Each row's callback is keyed on both onEvent and the event.
                        // Non-short-circuit or keeps both changed() calls running, and the
                        // ScreenLambdaRef4 with 7 is rebuilt only when either input changed.
                        val changedId2 = c.changed(onEvent) or c.changed(event)
                        var next = c.rememberedValue()
                        if (changedId2 || next === empty) {
                            next = ScreenLambdaRef4(7, onEvent, event)
                            c.updateRememberedValue(next)
                        }
                        next = next as Function1<Any?, Unit>
                        c.end(false)
                        // The row call matches the Advance call above except for its per-row
                        // callback and 0 in the position where the Advance call passes 48.
                        AnalyticsEventRenderTo(null, event, next, composer, 0, 1)
                    }
                    // The closing calls in order: the loop group, the list node, then the group
                    // opened with startReplaceGroup(633858592).
                    c.end(false)
                    c.end(true)
                    c.end(false)
                    c.startReplaceGroup(999271810)
                    // arg1 must be a no-argument callback. It is wrapped with 23 and keyed on the
                    // callback instance, like the other ActionLambda wrappers.
                    val f4 = arg1 as Function0<Unit>
                    val changedId4 = c.changed(f4)
                    var onBack = c.rememberedValue()
                    if (changedId4 || onBack === empty) {
                        onBack = ActionLambda(f4, 23)
                        c.updateRememberedValue(onBack)
                    }
                    onBack = onBack as Function0<Unit>
                    c.end(false)
                    // Emitted inside the outer column after both cards, so it is the column's last
                    // child. The following end(true) then closes that column.
                    PermissionResultHandler(onBack, composer, 0)
                    c.end(true)
                }
                Unit
            }
        }
    }
}
