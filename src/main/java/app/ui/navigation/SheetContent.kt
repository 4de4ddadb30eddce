/*
 * Provides four composable slots chosen by kind, each using the constructor's content value as a
 * different type. Kind 0 forwards to content as a two-argument function. Kind 1 lays out a sheet
 * with a handle, a titled column and a full-width button that receives content. Kind 2 draws a
 * progress track driven by a state derived from content, and any other kind runs content as a
 * ComposableBlock. Because content is cast in each branch, a content value of the wrong type for
 * the kind throws ClassCastException when composed. Kinds 1 and 2 open groups and a reusable node
 * on UiComposerImpl and must close them in reverse order.
 */
package app.ui.navigation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import animation.VisibilityScope
import app.color.ColorValues
import com.google.protobuf.ComposeShims
import composables.ComposableBlock
import composition.ComposerMarkers
import composition.CompositionUtils
import composition.UiComposer
import composition.UiComposerImpl
import composition.ValueState
import lambdas.Lambda3
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.InsetSides
import layout.SheetColumnScope
import material.ButtonColorSet
import material.ButtonDefaultsHolder
import material.ColorPalette
import material.Controls
import material.PaletteLookup
import material.SliderSlotState
import material.TextRenderer
import modifiers.ModifierSupport
import node.NodeSetters
import platform.PlatformLocals
import progress.ProgressSource
import shapes.Shapes
import sheets.SheetLambdas
import state.StateLambda
import support.CompositionHelpers
import textlayout.TextAlignmentValue
import theme.AppColors
import theme.AppTypography
import tokens.ButtonColorTokens
import ui.Alignments
import ui.EmptyModifier

class SheetContent(val content: Any?, val kind: Int) : Lambda3 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // This is the bit OR-ed into kind 1's flags when the scope has changed.
        val i1 = 4
        val d1 = EmptyModifier.INSTANCE
        val e1 = content
        when (kind) {
            0 -> {
                val scope = o1 as VisibilityScope
                val composer = o2 as UiComposer
                (o3 as Number).toInt()
                (e1 as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                return Unit
            }
            1 -> {
                val scope = o1 as SheetColumnScope
                val composer = o2 as UiComposer
                val intValue = (o3 as Number).toInt()
                // When flag and 6 is 0, the scope is compared: an unchanged scope adds 2 and a
                // changed one adds 4, so an input of 16 becomes 18 or 20.
                val flags = if ((intValue and 6) == 0) {
                    intValue or (if (!(composer as UiComposerImpl).changedValue(scope)) 2 else i1)
                } else {
                    intValue
                }
                // The sheet is skipped only when the 0x13 bits equal 18: 18 gives 18 and may skip,
                // while 20 gives 16 and always lays out the sheet.
                if ((flags and 0x13) == 18 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The body starts with a 12-high gap, then a 3-thick divider spanning a tenth
                    // of the width and aligned by SHEET_HORIZONTAL.
                    ComposeShims.spacer(composer, SizeKt.height(d1, 12f))
                    val handleColor = ColorValues.HANDLE_TINT
                    val handleModifier = SizeKt.fillMaxWidth(d1, 0.1f)
                    val sheetAlign = Alignments.SHEET_HORIZONTAL
                    Controls.divider(handleModifier.then(HorizontalAlignElement(sheetAlign)), 3f, handleColor, composer, 432)
                    val fullWidth = SizeKt.fillMaxWidth(d1, 1.0f)
                    val f1 = 16f
                    // The column fills the width, takes padding of 16 and 18, and is then combined
                    // with insets from INSET_SOURCE for InsetSides(3, 1).
                    val columnModifier = ModifierSupport.withInsets(PaddingKt.padding(fullWidth, f1, 18f),
                        PlatformLocals.INSET_SOURCE, InsetSides(3, 1))
                    val impl = composer as UiComposerImpl
                    impl.startGroup(633858592)
                    val arrangement = Arrangements.DEFAULT
                    // Children are stacked with spacing 0 and aligned by SHEET_HORIZONTAL, the
                    // same alignment used for the handle above.
                    val policy = ColumnLayouts.columnPolicy(Arrangements.spaced(0, Alignments.ARRANGEMENT_ALIGN), sheetAlign,
                        composer, 48)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalValues()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emit the column node, creating it when inserting and reusing it otherwise
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    CompositionUtils.applyUpdate(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                    CompositionUtils.applyUpdate(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val keyHashSetter = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    CompositionUtils.applyUpdate(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The title text comes from a string resource and is styled by
                    // AppTypography.style(400, 16) with TextAlignmentValue(3).
                    val title = ComposeShims.stringResource(composer, 2131821022)
                    val titleStyle = AppTypography.style(400, 16, composer)
                    TextRenderer.text(title,
                        PaddingKt.paddingSidesWithDefaults(PaddingKt.paddingSymmetricWithDefaults(d1, 24f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 20f, 7), 0L, 0L, null, null, null, 0L, null,
                        TextAlignmentValue(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
                    val shape = Shapes.rounded(10f)
                    val contentPadding = ButtonDefaultsHolder.CONTENT_PADDING
                    val containerColor = AppColors.BUTTON_CONTAINER
                    val textTint = ColorValues.TEXT_TINT
                    val palette = impl.consume(PaletteLookup.LOCAL_PALETTE) as ColorPalette
                    // Default button colors are built once per palette and cached on it
                    var colors: ButtonColorSet? = palette.cachedButtonColors
                    // A palette with no cached colors builds them from its own tokens, with the
                    // disabled container at 0.12 alpha and the disabled content at 0.38 alpha. It
                    // stores them so later compositions with that palette reuse them.
                    if (colors == null) {
                        val baseSize = ButtonColorTokens.BASE_SIZE
                        val container = PaletteLookup.colorFor(palette, 26)
                        val contentColor = PaletteLookup.colorFor(palette, ButtonColorTokens.CONTENT_COLOR)
                        val disabledContainer = ColorValues.withAlpha(
                            PaletteLookup.colorFor(palette, ButtonColorTokens.DISABLED_CONTAINER_COLOR), 0.12f)
                        val disabledContent = ColorValues.withAlpha(
                            PaletteLookup.colorFor(palette, ButtonColorTokens.DISABLED_CONTENT_COLOR), 0.38f)
                        colors = ButtonColorSet(container, contentColor, disabledContainer, disabledContent)
                        palette.cachedButtonColors = colors
                    }
                    // The button uses a copy of the cached set given BUTTON_CONTAINER and
                    // TEXT_TINT, not the cached set itself.
                    val buttonColors = colors.copy(containerColor, textTint, textTint, textTint)
                    val buttonModifier = SizeKt.fillMaxWidth(d1, 1.0f)
                    val buttonContent = SheetLambdas.BUTTON_CONTENT
                    // In this kind, content must be a Function0; it is passed as the button's
                    // first argument, with BUTTON_CONTENT as the button's inner content.
                    Controls.button(e1 as Function0<Any?>, buttonModifier, false, shape, buttonColors, null, null, null,
                        null, buttonContent, composer, 805306416, 484)
                    ComposeShims.spacer(composer, SizeKt.height(d1, f1))
                    // Closes the column node, then the group opened before it; the 16-high gap
                    // just above is the column's last child.
                    impl.endGroup(true)
                    impl.endGroup(false)
                }
                return Unit
            }
            2 -> {
                val sliderState = o1 as SliderSlotState
                val composer = o2 as UiComposer
                val intValue = (o3 as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-757113846)
                    // The derived state is built from a StateLambda over content only when nothing
                    // is remembered yet. Unlike ProgressContent, a new content value does not
                    // rebuild it while this slot stays composed.
                    var remembered = impl.rememberedValue()
                    if (remembered === ComposerMarkers.EMPTY) {
                        val source = e1 as ProgressSource
                        remembered = CompositionUtils.deriveState(StateLambda(source, 3))
                        impl.updateRememberedValue(remembered)
                    }
                    val fraction = remembered as ValueState
                    impl.endGroup(false)
                    val boxModifier = SizeKt.fillMaxWidth(d1, 1.0f)
                    impl.startGroup(2114825275)
                    val policy = BoxLayouts.boxPolicy(Alignments.BOX_DEFAULT, false)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalValues()
                    val materialized = ModifierSupport.materialize(impl, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    CompositionUtils.applyUpdate(impl, policy, NodeSetters.SET_MEASURE_POLICY)
                    CompositionUtils.applyUpdate(impl, localMap, NodeSetters.SET_LOCAL_MAP)
                    val keyHashSetter = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    CompositionUtils.applyUpdate(impl, materialized, NodeSetters.SET_MODIFIER)
                    val scope = BoxScopeInstance.INSTANCE
                    // Filled part of the track takes the current fraction, the rest takes the remainder
                    val filled = SizeKt.fillMaxWidth(scope.align(d1, Alignments.FILLED_ALIGN),
                        (fraction.value as Number).toFloat())
                    val f2 = 8f
                    val filledBar = SizeKt.height(filled, f2)
                    val trackFill = AppColors.TRACK_FILL
                    val round = Shapes.ROUND
                    // With a fraction of 0.25, the filled bar gets a quarter of the width and the
                    // rest bar three quarters, both 8 high with round corners.
                    BoxLayouts.box(BackgroundKt.backgroundBrush(filledBar, trackFill, round, 0.0f, 4), impl, 0)
                    BoxLayouts.box(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(scope.align(d1,
                        Alignments.REMAINING_ALIGN), 1.0f - (fraction.value as Number).toFloat()), f2),
                        AppColors.TRACK_REST, round), impl, 0)
                    // Closes the box node, then the box group, mirroring the starts above.
                    impl.endGroup(true)
                    impl.endGroup(false)
                }
                return Unit
            }
            else -> {
                val scope = o1 as SheetColumnScope
                val composer = o2 as UiComposer
                val intValue = (o3 as Number).toInt()
                // Any unlisted kind, negative or above 2, lands here and needs content to be a
                // ComposableBlock. It is skipped when the 0x11 bits equal 16 and the composer
                // allows it.
                if ((intValue and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    (e1 as ComposableBlock).invoke(composer, 0)
                }
                return Unit
            }
        }
    }

}
