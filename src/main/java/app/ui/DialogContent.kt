/*
 * Builds the body of three different dialogs as one composable lambda, with kind choosing which
 * one invoke emits. Kind 0 lays out a TimePickerState field above a right-aligned row with dismiss
 * and confirm buttons. Kind 1 lays out a titled column with cancel and confirm buttons and an ad
 * slot. Any other kind lays out a settings column with a selection row, two sliders and a test
 * button. Each branch emits its own layout nodes and groups by calling the composer directly, so
 * every start must be matched by an end in the same order. Each click handler is cached with
 * rememberedValue and is rebuilt only when its keys change.
 */
package app.ui

import C1.J_2
import F0.C2_2
import F0.K_2
import F0.U1_2
import F0.a2_2
import F0.h0_2
import elements.HorizontalAlignElement
import app.ads2.NativeAdController as NativeAdConfig
import app.ads2.AdManager as AdLayouts
import app.callbacks.ScreenLambdaRef2 as AdCallback
import app.icons.ResourceIcon
import app.settings.SliderChange
import app.settings.SettingsState
import theme.AppColors
import g8.TextStyleFactory as AppTextStyles
import app.ui.DispatchFunction as PairedAction
import app.ui.ButtonLabels as DialogComposables
import I0.*
import app.ui.ActionLambda as WrappedAction
import com.google.protobuf.q0_2
import r0.W_2
import r0.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Which fields each branch reads, and which types it casts them to, depends on kind, so the
 * constructor used must match the kind that invoke will run.
 */
class DialogContent : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Kind 0 casts arg to TimePickerState, kind 1 casts it to Function0, and any other kind casts
     * it to SettingsState.
     */
    @JvmField val arg: Any
    /**
     * In kind 0 onCancel is the dismiss button's click. In kind 1 it is paired with arg in the
     * cancel click. In other kinds it drives the "select_apps" row.
     */
    @JvmField val onCancel: Function0<*>
    /**
     * Kind 0 casts onConfirm to Function2. Every other kind casts it to Function0, which is used
     * as the "exit_yes" click in kind 1 and the "test_notification" click elsewhere.
     */
    @JvmField val onConfirm: Function<*>

    /**
     * arg must be the TimePickerState text state; kind 0 hands it to the confirm action along with onConfirm.
     */
    constructor(arg: TimePickerState, onCancel: Function0<*>, onConfirm: Function2<*, *, *>) {
        kind = 0
        this.arg = arg
        this.onCancel = onCancel
        this.onConfirm = onConfirm
    }

    /**
     * Stores kind as given. Passing 0 here would send invoke into the branch that casts onConfirm
     * to Function2, so use this constructor only for the other kinds.
     */
    constructor(onCancel: Function0<*>, arg: Any, onConfirm: Function0<*>, kind: Int) {
        this.kind = kind
        this.onCancel = onCancel
        this.arg = arg
        this.onConfirm = onConfirm
    }

    /**
     * Returns Unit from every branch. The composer and changed flags arrive untyped and are cast
     * inside the branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // When the low two changed bits equal 2 and the composer is skipping, the whole
                // dialog body is skipped and no nodes are emitted.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card modifier fills the width through d_2.b with 1.0f, and j_2.Q
                    // receives a 10f value from e_2.a. The background and 16f padding are then
                    // layered on top of it.
                    val cardModifier = com.facebook.appevents.j_2.Q(
                        androidx.compose.foundation.layout.d_2.b(modifier, 1.0f),
                        y0.e_2.a(10f)
                    )
                    // backgroundColor serves twice: as the card background, and in the colors
                    // passed to C2_2.g, where it fills the third and fifth slots.
                    val backgroundColor = b1.u_2.d
                    val paddedModifier = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.a_2.b(cardModifier, backgroundColor, b1.p_2.a),
                        16f
                    )
                    // The column policy is created before any node is emitted, because the node
                    // setters below need it as soon as the node exists.
                    val columnPolicy = r0.w_2.a(r0.k_2.b, Alignment.Start, composer, 0)
                    val composerImpl = composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = j4.c_2.C(composer, paddedModifier)
                    val nodeFactory = t1.j_2.b
                    // Emit the column node and set its measure policy, locals and modifier.
                    composerImpl.startReusableNode()
                    // The first composition creates a new node from nodeFactory. Later
                    // recompositions reuse the node already in the slot table.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = t1.j_2.e
                    I0.s_2.U(composer, columnPolicy, setPolicy)
                    val setLocals = t1.j_2.d
                    I0.s_2.U(composer, locals, setLocals)
                    val setKeyHash = t1.j_2.f
                    // The key hash is written only on insert or when the stored value differs, so
                    // an unchanged hash causes no extra update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        i.d_2.g(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = t1.j_2.c
                    I0.s_2.U(composer, materialized, setModifier)
                    val fieldModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
                    val accent = AppColors.accent
                    // textColor is the only var because it is the only color reassigned in place.
                    // Every other slot picks its fallback inline inside the a2_2 call.
                    var textColor = b1.p_2.d(4292730333L)
                    val clearColor = b1.u_2.b
                    val labelColor = b1.p_2.d(4292730333L)
                    val indicatorColor = b1.p_2.d(4292730333L)
                    val cursorColor = b1.u_2.h
                    // The fallback set comes from the ColorScheme read through K_2.a. Each of its
                    // fields is used only where the matching local color is 16L.
                    val defaults = h0_2.f(composerImpl.consume(K_2.a) as ColorScheme)
                    // 16L marks an unspecified color; those fall back to the theme defaults.
                    if (textColor == 16L) {
                        textColor = defaults.a
                    }
                    // Each of the fourteen slots takes its local color unless that color is 16L.
                    // For example, if accent were 16L, the second slot would take defaults.b and
                    // the seventh defaults.g.
                    val colors = a2_2(
                        textColor,
                        if (accent != 16L) accent else defaults.b,
                        if (backgroundColor != 16L) backgroundColor else defaults.c,
                        if (cursorColor != 16L) cursorColor else defaults.d,
                        if (backgroundColor != 16L) backgroundColor else defaults.e,
                        if (clearColor != 16L) clearColor else defaults.f,
                        if (accent != 16L) accent else defaults.g,
                        if (labelColor != 16L) labelColor else defaults.h,
                        if (clearColor != 16L) clearColor else defaults.i,
                        if (clearColor != 16L) clearColor else defaults.j,
                        if (accent == 16L) defaults.k else accent,
                        if (indicatorColor != 16L) indicatorColor else defaults.l,
                        if (clearColor != 16L) clearColor else defaults.m,
                        if (clearColor != 16L) clearColor else defaults.n
                    )
                    val state = arg as TimePickerState
                    // The field receives the same state object that the confirm action is keyed on
                    // below, so both always refer to one TimePickerState.
                    C2_2.g(state, fieldModifier, colors, 0, composer, 48)
                    val end = Alignment.End
                    // The row fills the width, is aligned by HorizontalAlignElement(End) and
                    // spaces its buttons 8f apart, which keeps both buttons at the right edge.
                    val rowModifier = androidx.compose.foundation.layout.d_2.b(HorizontalAlignElement(end), 1.0f)
                    // The row reuses nodeFactory and the same setters as the column, so the two
                    // nodes are emitted in exactly the same way.
                    val rowPolicy = W_2.a(r0.k_2.g(8f, end), Alignment.Top, composer, 6)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = j4.c_2.C(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    I0.s_2.U(composer, rowPolicy, setPolicy)
                    I0.s_2.U(composer, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        i.d_2.g(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    I0.s_2.U(composer, rowMaterialized, setModifier)
                    val dismissLabel = DialogComposables.dismissLabel
                    // The cancel button calls onCancel directly with no remembered wrapper, so a
                    // new onCancel takes effect on the next recomposition.
                    h0_2.d(onCancel, null, false, null, null, null, null, null, null, dismissLabel, composer, 805306368, 510)
                    // Opens a group that wraps the cached confirm action; the matching end(false)
                    // comes right after the cache step.
                    composerImpl.startReplaceGroup(67550513)
                    val confirm = onConfirm as Function2<*, *, *>
                    // The non-short-circuit or makes both changed calls run every time. Skipping
                    // the second call would shift the slots the composer reads later.
                    val invalid = composerImpl.changed(confirm) or composerImpl.changed(state)
                    var confirmAction = composerImpl.rememberedValue()
                    if (invalid || confirmAction === empty) {
                        // The remembered PairedAction captures both confirm and state, so the
                        // click rebuilds only when either of them changes.
                        confirmAction = PairedAction(0, confirm, state)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    val confirmClick = confirmAction as Function0<*>
                    composerImpl.end(false)
                    h0_2.d(confirmClick, null, false, null, null, null, null, null, null, DialogComposables.confirmLabel, composer, 805306368, 510)
                    // Each end(true) pairs with a startReusableNode: the first closes the button
                    // row and the second closes the column.
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // Same skip check as kind 0: nothing is emitted when no input changed and the
                // composer can skip.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clipped = com.facebook.appevents.j_2.Q(modifier, y0.e_2.a(20f))
                    val dialogBackground = AppColors.dialogBackground
                    val rectShape = b1.p_2.a
                    val withBackground = androidx.compose.foundation.a_2.b(clipped, dialogBackground, rectShape)
                    val baseColor = b1.u_2.d
                    // A second a_2.b call, with baseColor and 0.1f, is stacked on the
                    // dialogBackground layer using the same rectShape.
                    val withOverlay = androidx.compose.foundation.a_2.b(withBackground, b1.u_2.b(baseColor, 0.1f), rectShape)
                    val spacing = 24f
                    // Adds 24f through a_2.h. The same spacing value also sets the gap between the
                    // column's children below.
                    val columnModifier = androidx.compose.foundation.layout.a_2.h(withOverlay, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val composerImpl = composer
                    // This group stays open over the whole column and is closed by the final
                    // end(false) at the end of the branch.
                    composerImpl.startReplaceGroup(633858592)
                    val defaultArrangement = r0.k_2.a
                    val top = Alignment.CenterVertically
                    val columnArrangement = r0.k_2.h(spacing, top)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The column centers its children horizontally and places them spacing apart
                    // with r0.k_2.h, so the title, the button row and the ad each sit 24f apart.
                    val columnPolicy = r0.w_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = j4.c_2.C(composerImpl, columnModifier)
                    val nodeFactory = t1.j_2.b
                    // Emit the column node and set its measure policy, locals and modifier.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = t1.j_2.e
                    I0.s_2.U(composerImpl, columnPolicy, setPolicy)
                    val setLocals = t1.j_2.d
                    I0.s_2.U(composerImpl, locals, setLocals)
                    val setKeyHash = t1.j_2.f
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        i.d_2.g(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = t1.j_2.c
                    I0.s_2.U(composerImpl, materialized, setModifier)
                    // The title reuses baseColor as its text color and is styled with 700 and 18.
                    U1_2.b(
                        q0_2.Z(composerImpl, 2131821024), null, baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.of(700, 18, composerImpl), composerImpl, 384, 0, 65530
                    )
                    // The row is padded through a_2.g with 32f and through a_2.h with 14f, then
                    // stretched to the full width. This leaves room around the two buttons.
                    val rowModifier = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.a_2.g(modifier, 32f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 14f, 7
                        ),
                        1.0f
                    )
                    // This group is the one closed by the end(false) that follows the row's
                    // end(true). It wraps both buttons.
                    composerImpl.startReplaceGroup(445881026)
                    val rowPolicy = W_2.a(r0.k_2.g(0f, centerHorizontally), top, composerImpl, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = j4.c_2.C(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    I0.s_2.U(composerImpl, rowPolicy, setPolicy)
                    I0.s_2.U(composerImpl, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        i.d_2.g(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    I0.s_2.U(composerImpl, rowMaterialized, setModifier)
                    val cancelText = q0_2.Z(composerImpl, 2131820604)
                    val cancelStyle = AppTextStyles.of(600, 16, composerImpl)
                    val accent = AppColors.accent
                    // Y_2.a() is used for both buttons with the same 16f clip, so they share the
                    // row the same way.
                    val cancelWeight = Y_2.a()
                    val cornerRadius = 16f
                    val cancelClipped = com.facebook.appevents.j_2.Q(cancelWeight, y0.e_2.a(cornerRadius))
                    composerImpl.startReplaceGroup(-782264430)
                    val cancelChanged = composerImpl.changed(onCancel)
                    val exitAction = arg as Function0<*>
                    // Both changed calls always run, so the cached cancel click rebuilds when
                    // either onCancel or the exit action stored in arg changes.
                    val invalid = cancelChanged or composerImpl.changed(exitAction)
                    var cancelAction = composerImpl.rememberedValue()
                    if (invalid || cancelAction === empty) {
                        // PairedAction with 2 combines onCancel and exitAction into a single
                        // click. Kind 0 uses 0 for its confirm pairing.
                        cancelAction = PairedAction(2, onCancel, exitAction)
                        composerImpl.updateRememberedValue(cancelAction)
                    }
                    val cancelClick = cancelAction as Function0<*>
                    composerImpl.end(false)
                    // The cancel click is attached through q0_2.S under the "exit_cancel" tag. The
                    // confirm button below uses "exit_yes".
                    val cancelModifier = q0_2.S(cancelClipped, "exit_cancel", cancelClick, composerImpl, 48)
                    val verticalPadding = 8f
                    // The cancel text is drawn in accent with no background, while the confirm
                    // text below sits on an accent background in baseColor. Both pass N1.g_2(3)
                    // and get 8f from a_2.g.
                    U1_2.b(
                        cancelText, androidx.compose.foundation.layout.a_2.g(cancelModifier, 0.0f, verticalPadding, 1), accent, 0L, null, null, null,
                        0L, null, N1.g_2(3), 0L, 0, false, 0, 0, null, cancelStyle, composerImpl, 384, 0, 65016
                    )
                    // q0_2.m receives a 12f value from d_2.k on the bare modifier; it is placed
                    // between the two button calls.
                    q0_2.m(composerImpl, androidx.compose.foundation.layout.d_2.k(modifier, 12f))
                    val confirmText = q0_2.Z(composerImpl, 2131820684)
                    val confirmStyle = AppTextStyles.of(600, 16, composerImpl)
                    val confirmClipped = com.facebook.appevents.j_2.Q(Y_2.a(), y0.e_2.a(cornerRadius))
                    composerImpl.startReplaceGroup(-782242429)
                    val confirm = onConfirm as Function0<*>
                    val confirmChanged = composerImpl.changed(confirm)
                    var confirmAction = composerImpl.rememberedValue()
                    // This action is keyed on confirm alone. It is rebuilt when confirm changes,
                    // or on the first composition when the slot still holds Composer.Empty.
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = WrappedAction(confirm, 2)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    val confirmClick = confirmAction as Function0<*>
                    composerImpl.end(false)
                    U1_2.b(
                        confirmText,
                        androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.b(
                                q0_2.S(confirmClipped, "exit_yes", confirmClick, composerImpl, 48),
                                accent,
                                rectShape
                            ),
                            0.0f, verticalPadding, 1
                        ),
                        baseColor, 0L, null, null, null, 0L,
                        null, N1.g_2(3), 0L, 0, false, 0, 0, null, confirmStyle, composerImpl, 384, 0, 65016
                    )
                    // Closes the button row; the next end(false) closes the group opened at the
                    // column's start.
                    composerImpl.end(true)
                    // This end(false) pairs with startReplaceGroup(445881026) opened before the
                    // row. The group opened at 633858592 stays open until the last line of the
                    // branch.
                    composerImpl.end(false)
                    // The ad slot fills the width and is placed after the buttons inside the same
                    // column, so the column's spacing also applies above it.
                    val adModifier = j4.c_2.E(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 4f, composerImpl)
                    val adConfig = AdLayouts.nativeConfig.value as NativeAdConfig
                    // Both layout ids are resolved through AdLayouts.resolveLayout under separate
                    // keys, "layoutExit" and "layoutExitMeta", before they are handed to q0_2.j.
                    val adLayout: Int = AdLayouts.resolveLayout(2131492993, composerImpl, "layoutExit")
                    val metaLayout = AdLayouts.resolveLayout(2131492925, composerImpl, "layoutExitMeta")
                    composerImpl.startReplaceGroup(360947685)
                    var adCallback = composerImpl.rememberedValue()
                    // This remember has no keys, so AdCallback(4) is created once on the first
                    // composition and kept across every recomposition.
                    if (adCallback === empty) {
                        adCallback = AdCallback(4)
                        composerImpl.updateRememberedValue(adCallback)
                    }
                    val onAdEvent = adCallback as Function0<*>
                    composerImpl.end(false)
                    q0_2.j(adModifier, adConfig, adLayout, metaLayout, 2131493062, 0L, 0, true, onAdEvent, composerImpl, 113246272, 96)
                    // end(true) closes the column node, and the final end(false) closes group
                    // 633858592, which leaves the composer balanced for this branch.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // Same skip check as the other kinds.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
                    // The settings state is read three times below, for the selected count and the
                    // two slider values. Because those reads happen during composition, changes to
                    // them trigger recomposition.
                    val settings = arg as SettingsState
                    val columnPolicy = r0.w_2.a(r0.k_2.b, Alignment.Start, composer, 0)
                    val composerImpl = composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = j4.c_2.C(composer, columnModifier)
                    val nodeFactory = t1.j_2.b
                    // Emit the column node and set its measure policy, locals and modifier.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = t1.j_2.e
                    I0.s_2.U(composer, columnPolicy, setPolicy)
                    val setLocals = t1.j_2.d
                    I0.s_2.U(composer, locals, setLocals)
                    val setKeyHash = t1.j_2.f
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        i.d_2.g(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = t1.j_2.c
                    I0.s_2.U(composer, materialized, setModifier)
                    val dividerPadding = 16f
                    val dividerWidth = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.a_2.g(modifier, 0.0f, dividerPadding, 1),
                        1.0f
                    )
                    // Both dividers are 0.7f tall and get 16f from a_2.g; their color comes from
                    // b1.u_2.b(baseColor, 0.04f).
                    val dividerHeight = 0.7f
                    val dividerModifier = androidx.compose.foundation.layout.d_2.c(dividerWidth, dividerHeight)
                    val baseColor = b1.u_2.d
                    val dividerColor = b1.u_2.b(baseColor, 0.04f)
                    val rectShape = b1.p_2.a
                    r0.p_2.a(androidx.compose.foundation.a_2.b(dividerModifier, dividerColor, rectShape), composer, 6)
                    val selectModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
                    composerImpl.startReplaceGroup(-924477527)
                    val selectChanged = composerImpl.changed(onCancel)
                    var selectAction = composerImpl.rememberedValue()
                    if (selectChanged || selectAction === empty) {
                        // The "select_apps" row's click wraps onCancel with WrappedAction code 12.
                        // It is rebuilt only when onCancel changes.
                        selectAction = WrappedAction(onCancel, 12)
                        composerImpl.updateRememberedValue(selectAction)
                    }
                    val selectClick = selectAction as Function0<*>
                    composerImpl.end(false)
                    val rowModifier = q0_2.T(selectModifier, "select_apps", selectClick, composer, 54)
                    composerImpl.startReplaceGroup(445881026)
                    // The row spaces the label and icon 12f apart with CenterHorizontally and
                    // centers them vertically, using the same group key 445881026 as kind 1's
                    // button row.
                    val rowPolicy = W_2.a(r0.k_2.g(12f, Alignment.CenterHorizontally), Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = j4.c_2.C(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    I0.s_2.U(composer, rowPolicy, setPolicy)
                    I0.s_2.U(composer, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        i.d_2.g(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    I0.s_2.U(composer, rowMaterialized, setModifier)
                    composerImpl.startReplaceGroup(1313466383)
                    // The label is built in three steps on the C1.d_2 builder: plain text first,
                    // then a styled section, then the finished value from f.
                    val builder = C1.d_2()
                    builder.c(q0_2.Z(composer, 2131820984))
                    // The index returned when the style is pushed is passed back to d in the
                    // finally block. This closes the section even if reading the count throws.
                    val styleIndex = builder.e(
                        J_2.a(
                            AppTextStyles.of(600, 14, composer), b1.u_2.b(baseColor, 0.64f), 0L, null, null, 0L, 0, 0L, null,
                            null, 16777214
                        ).a
                    )
                    try {
                        // The count appears as " (n)" after the label text; with selectedCount at
                        // 3 the suffix is " (3)".
                        builder.c(" (" + (settings.selectedCount as MutableIntState).f() + ")")
                    } finally {
                        builder.d(styleIndex)
                    }
                    val label = builder.f()
                    composerImpl.end(false)
                    val labelStyle = AppTextStyles.of(600, 14, composer)
                    U1_2.c(
                        label, Y_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        labelStyle, composer, 0, 0, 131068
                    )
                    // The icon follows the label in the same row. d_2.h receives 20f, and the icon
                    // is drawn from a fixed drawable resource.
                    ResourceIcon.draw(androidx.compose.foundation.layout.d_2.h(modifier, 20f), 2131165383, 0L, composer, 6, 4)
                    // end(true) closes the row node, then end(false) closes group 445881026 that
                    // was opened before it.
                    composerImpl.end(true)
                    composerImpl.end(false)
                    r0.p_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.d_2.b(
                                    androidx.compose.foundation.layout.a_2.g(modifier, 0.0f, dividerPadding, 1),
                                    1.0f
                                ),
                                dividerHeight
                            ),
                            b1.u_2.b(baseColor, 0.04f),
                            rectShape
                        ),
                        composer, 6
                    )
                    // The slider reads the current value during composition, so a new value
                    // recomposes this branch and passes the updated number to b_2.f.
                    val firstValue = (settings.firstSliderValue as MutableIntState).f()
                    composerImpl.startReplaceGroup(-924425093)
                    val firstChanged = composerImpl.changed(settings)
                    var firstAction = composerImpl.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        // SliderChange is keyed only on settings. The code 1 here and 2 for the
                        // second slider decide which setting the callback targets.
                        firstAction = SliderChange(settings, 1)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    val onFirstChange = firstAction as Function1<*, *>
                    composerImpl.end(false)
                    // The first slider gets a title resource, the unit "ms", the numbers 15000.0f,
                    // 1000.0f and 13, the current value and the cached callback.
                    com.facebook.applinks.b_2.f(
                        null, 2131821023, "ms", 15000.0f, 1000.0f, 13, firstValue, onFirstChange, composer,
                        224640
                    )
                    val secondValue = (settings.secondSliderValue as MutableIntState).f()
                    composerImpl.startReplaceGroup(-924408803)
                    val secondChanged = composerImpl.changed(settings)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = SliderChange(settings, 2)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    val onSecondChange = secondAction as Function1<*, *>
                    composerImpl.end(false)
                    // The second slider follows the same pattern as the first with 2000.0f, 200.0f
                    // and 17, and uses the SliderChange built with 2.
                    com.facebook.applinks.b_2.f(
                        null, 2131820703, "ms", 2000.0f, 200.0f, 17, secondValue, onSecondChange, composer,
                        224640
                    )
                    val testText = q0_2.Z(composer, 2131821017)
                    val testStyle = AppTextStyles.of(600, 14, composer)
                    // The test button fills the width below a 6f value from a_2.h, passes through
                    // j4.c_2.j, then gets an accent background in rectShape.
                    val testModifier = androidx.compose.foundation.a_2.b(
                        j4.c_2.j(
                            composer,
                            androidx.compose.foundation.layout.d_2.b(
                                androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 6f, 0.0f, 0.0f, 13),
                                1.0f
                            )
                        ),
                        AppColors.accent,
                        rectShape
                    )
                    composerImpl.startReplaceGroup(-924388280)
                    val testNotification = onConfirm as Function0<*>
                    val testChanged = composerImpl.changed(testNotification)
                    var testAction = composerImpl.rememberedValue()
                    if (testChanged || testAction === empty) {
                        // onConfirm serves as the test click in this kind, wrapped with code 13
                        // and rebuilt only when it changes.
                        testAction = WrappedAction(testNotification, 13)
                        composerImpl.updateRememberedValue(testAction)
                    }
                    val testClick = testAction as Function0<*>
                    composerImpl.end(false)
                    // The click is attached under "test_notification", and 10f is added through
                    // a_2.g outside the clickable area.
                    U1_2.b(
                        testText,
                        androidx.compose.foundation.layout.a_2.g(
                            q0_2.S(testModifier, "test_notification", testClick, composer, 48),
                            0.0f, 10f, 1
                        ),
                        0L, 0L, null, null, null, 0L, null, N1.g_2(3), 0L, 0, false, 0,
                        0, null, testStyle, composer, 0, 0, 65020
                    )
                    // This end(true) closes the outer column node. The row and its group were
                    // closed earlier, so nothing else stays open.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
