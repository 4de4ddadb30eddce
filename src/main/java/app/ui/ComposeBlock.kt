/*
 * Renders one of seven pieces of Compose content each time it is invoked with a Composer and its
 * changed flags, chosen by the kind fixed at construction. Kinds 0 and 1 each build a column node
 * holding texts and a tappable label. Kinds 2 through 6 each emit a single IconButton. Any other
 * kind builds a column with a tappable label tagged "uninstall" followed by a native ad slot.
 * Every branch shares only the callback: it remembers a no-argument function built from it and
 * rebuilds that function only when the callback changes.
 */
package app.ui

import app.ads2.AdManager as AdLayouts
import app.ads2.NativeAdController
import app.analytics.AdEvent as AnalyticsEvent
import app.features.ComposeCallbackBlock
import app.sensor.IconButton
import app.theme.AppColors as ColorScheme
import g8.TextStyleFactory
import androidx.compose.foundation.layout.a
import com.google.protobuf.q0_2
import graphics.BrushValues
import graphics.ColorValues
import hashing.ComposeUpdater
import image.Image2
import layout.Arrangement
import layout.ColumnPolicy
import material.Text
import modifiers.ModifierHelpers
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.Updater
import I0.end
import shape.Shapes
import style.TextAlignment
import text.AnnotatedStringBuilder
import ui.Alignment
import ui.ModifierCompanion
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.Unit

/**
 * A Function2 whose invoke expects p1 to be a Composer and p2 a Number; any other argument types
 * throw ClassCastException at the casts in each branch. Because kind never changes, one instance
 * always renders the same branch.
 */
class ComposeBlock(
    @JvmField val callback: () -> Unit,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit, so all of the work is done as side effects on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot where nothing has been stored
        // yet, so comparing against it detects the first composition of each remembered value
        // below.
        val scope = Composer.Empty
        // The callback is read once, so the changed() check and the handler built in a branch both
        // use the same reference.
        val callbackValue = callback
        // Kinds 0 through 6 each have their own branch; any other value, negatives included, falls
        // to the else branch.
        when (kind) {
            0 -> {
                val p1 = p1 as Composer
                // In Compose's changed flags, low bits equal to 2 mean no argument changed, and
                // together with composer.skipping this lets recomposition keep the previous
                // output. For example, flags 6 give 6 and 3 = 2, which can skip, while flags 3
                // give 3 and must compose.
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val root = ModifierCompanion.INSTANCE
                    val fullWidth = androidx.compose.foundation.layout.d_2.b(root, 1.0f)
                    val backgroundColor = ColorValues.backgroundColor
                    val large = 16.0f
                    // The value large (16) feeds both Shapes.rounded and the a_2.f call on the
                    // next lines, so changing it changes both.
                    val modifier = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, Shapes.rounded(large))
                    val medium = 12.0f
                    val modifier2 = androidx.compose.foundation.layout.a_2.f(modifier, large, medium)
                    val composer = p1
                    // This replace group wraps the whole column node. Its end(false) is the
                    // branch's last call and comes after the node's end(true).
                    composer.startReplaceGroup(633858592)
                    // The measure policy, key hash, local map and materialized modifier are all
                    // computed before the node is started, so they can be written to it right
                    // after it is created or reused.
                    val measurePolicy = ColumnPolicy.measurePolicy(Arrangement.spacedBy(0, Alignment.verticalCenter), Alignment.horizontalCenter, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier3 = ModifierHelpers.materialize(composer, modifier2)
                    val factory = NodeSetters.factory
                    // On first composition (inserting) a new node comes from the factory; on
                    // recomposition the node already in this slot is reused, and the setters below
                    // update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, compositionLocalMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setKeyHash
                    // The key hash is only written when inserting or when it changed
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    Updater.set(composer, modifier3, NodeSetters.setModifier)
                    val extraLarge = 24.0f
                    // Children are emitted in this order after the node's setters: the image, the
                    // title, the body and then the tap label. Reordering these calls changes their
                    // order inside the node.
                    Image2.fromResource(androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, extraLarge, 0.0f, large, 5), 0.25f), 1.0f), 2131165490, null, null, composer, 6, 12)
                    val title = q0_2.Z(composer, 2131820717)
                    // TextStyleFactory.create is called again on every composition with fixed
                    // arguments, here 600 and 20.
                    val titleStyle = TextStyleFactory.create(600, 20, composer)
                    val contentColor = ColorValues.contentColor
                    Text.plain(title, androidx.compose.foundation.layout.d_2.b(root, 1.0f), contentColor, 0L, null, null, null, 0L, null,
                            TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0, 65016)
                    // The body string is built inside its own replace group, which is paired with
                    // the end(false) that follows toAnnotatedString.
                    composer.startReplaceGroup(1241792802)
                    val builder = AnnotatedStringBuilder()
                    builder.append(q0_2.Z(composer, 2131820718))
                    // Two newlines between each pair of parts leave one empty line between them:
                    // parts "A", "B" and "C" become "A\n\nB\n\nC", with nothing after the last
                    // part.
                    builder.append("\n")
                    builder.append("\n")
                    builder.append(q0_2.Z(composer, 2131820719))
                    builder.append("\n")
                    builder.append("\n")
                    builder.append(q0_2.Z(composer, 2131820720))
                    val body = builder.toAnnotatedString()
                    composer.end(false)
                    val bodyStyle = TextStyleFactory.create(400, 16, composer)
                    Text.annotated(body,
                            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, 10.0f, 0.0f, 0.0f, 13), 1.0f), contentColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                            0, false, 0, 0, null, null, bodyStyle, composer, 432, 0, 130552)
                    val buttonLabel = q0_2.Z(composer, 2131820714)
                    val buttonStyle = TextStyleFactory.create(600, 14, composer)
                    // The tap label's modifier chain starts from root again rather than from the
                    // column's modifier, so the column's background and padding are not repeated
                    // on it.
                    val modifier5 = androidx.compose.foundation.a_2.b(ModifierHelpers.decorated(composer,
                            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, extraLarge, 0.0f, 6.0f, 5), 1.0f)), ColorScheme.buttonColor, BrushValues.defaultShape)
                    // The click handler is remembered against callbackValue. When changed() is
                    // true or the slot is still Empty, a new ComposeCallback(callbackValue, 0) is
                    // stored; otherwise the stored object is reused, so the tap target gets the
                    // same function across recompositions.
                    composer.startReplaceGroup(1241831306)
                    val changed = composer.changed(callbackValue)
                    var cached = composer.rememberedValue()
                    if (changed || cached == scope) {
                        cached = ComposeCallback(callbackValue, 0)
                        composer.updateRememberedValue(cached)
                    }
                    // Whatever is stored in this slot must be a no-argument function, or this cast
                    // throws.
                    val onClick = cached as Function0<*>
                    composer.end(false)
                    // The label passes backgroundColor in the slot where the title and body pass
                    // contentColor, and its modifier goes through q0_2.S with the tag
                    // "keep_language" and the remembered onClick.
                    Text.plain(buttonLabel,
                            androidx.compose.foundation.layout.a_2.g(q0_2.S(modifier5, "keep_language", onClick, composer, 48),
                            0.0f, medium, 1), backgroundColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                            null, buttonStyle, composer, 384, 0, 65016)
                    // end(true) pairs with startReusableNode and end(false) pairs with the outer
                    // replace group, so these two calls must stay in this order.
                    composer.end(true)
                    composer.end(false)
                }
                return Unit
            }

            // Kind 1 repeats kind 0's column setup, including group key 633858592, but has no
            // image and no body builder. It shows two texts offset by small, then the same label
            // id as kind 0, tagged "got_it".
            1 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val root = ModifierCompanion.INSTANCE
                    val fullWidth = androidx.compose.foundation.layout.d_2.b(root, 1.0f)
                    val backgroundColor = ColorValues.backgroundColor
                    val large = 16.0f
                    val modifier6 = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, Shapes.rounded(large))
                    val medium = 12.0f
                    val modifier7 = androidx.compose.foundation.layout.a_2.f(modifier6, large, medium)
                    val composer2 = p1
                    composer2.startReplaceGroup(633858592)
                    val measurePolicy2 = ColumnPolicy.measurePolicy(Arrangement.spacedBy(0, Alignment.verticalCenter), Alignment.horizontalCenter, composer2, 48)
                    val keyHash2 = composer2.compoundKeyHash
                    val compositionLocalMap2 = composer2.currentCompositionLocalMap
                    val modifier8 = ModifierHelpers.materialize(composer2, modifier7)
                    val factory2 = NodeSetters.factory
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory2)
                    } else {
                        composer2.useNode()
                    }
                    Updater.set(composer2, measurePolicy2, NodeSetters.setMeasurePolicy)
                    Updater.set(composer2, compositionLocalMap2, NodeSetters.setLocalMap)
                    val keyHashSetter2 = NodeSetters.setKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
                        ComposeUpdater.setCompositeKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2)
                    }
                    Updater.set(composer2, modifier8, NodeSetters.setModifier)
                    val title2 = q0_2.Z(composer2, 2131820988)
                    // The title here uses 18 where kind 0 uses 20, and both texts get the same
                    // a_2.h arguments with small as their top value.
                    val titleStyle2 = TextStyleFactory.create(600, 18, composer2)
                    val contentColor2 = ColorValues.contentColor
                    val small = 10.0f
                    Text.plain(title2,
                            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, small, 0.0f, 0.0f, 13), 1.0f), contentColor2, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                            0, false, 0, 0, null, titleStyle2, composer2, 432, 0, 65016)
                    val message = q0_2.Z(composer2, 2131820989)
                    val messageStyle = TextStyleFactory.create(400, 14, composer2)
                    Text.plain(message,
                            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, small, 0.0f, 0.0f, 13), 1.0f), contentColor2, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                            0, false, 0, 0, null, messageStyle, composer2, 432, 0, 65016)
                    val buttonLabel2 = q0_2.Z(composer2, 2131820714)
                    val buttonStyle2 = TextStyleFactory.create(600, 14, composer2)
                    val modifier10 = androidx.compose.foundation.a_2.b(ModifierHelpers.decorated(composer2,
                            androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(root,
                            0.0f, 24.0f, 0.0f, 6.0f, 5), 1.0f)), ColorScheme.buttonColor, BrushValues.defaultShape)
                    // The handler is remembered in the same way as in kind 0, but it is built as
                    // ComposeCallback(callbackValue, 5).
                    composer2.startReplaceGroup(1651913211)
                    val changed2 = composer2.changed(callbackValue)
                    var cached2 = composer2.rememberedValue()
                    if (changed2 || cached2 == scope) {
                        cached2 = ComposeCallback(callbackValue, 5)
                        composer2.updateRememberedValue(cached2)
                    }
                    val onClick2 = cached2 as Function0<*>
                    composer2.end(false)
                    Text.plain(buttonLabel2,
                            androidx.compose.foundation.layout.a_2.g(q0_2.S(modifier10, "got_it", onClick2, composer2, 48), 0.0f,
                            medium, 1), backgroundColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                            buttonStyle2, composer2, 384, 0, 65016)
                    composer2.end(true)
                    composer2.end(false)
                }
                return Unit
            }

            // Kinds 2 to 6 differ only in their group key, the first id passed to
            // IconButton.render and the handler built. Kinds 2 to 5 use ComposeCallback with 8,
            // 20, 21 and 22, and kind 6 uses ComposeCallbackBlock with 2. The second id 2131165385
            // and the trailing arguments are the same for all five kinds.
            2 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composer3 = p1
                    // Each icon kind opens a replace group with its own key only around the
                    // remember step and ends it before render, so the IconButton call itself sits
                    // outside that group.
                    composer3.startReplaceGroup(-1413277494)
                    val changed3 = composer3.changed(callbackValue)
                    var cached3 = composer3.rememberedValue()
                    if (changed3 || cached3 == scope) {
                        cached3 = ComposeCallback(callbackValue, 8)
                        composer3.updateRememberedValue(cached3)
                    }
                    val onClick3 = cached3 as Function0<*>
                    composer3.end(false)
                    // The remembered handler is passed as render's fifth argument. Because it is
                    // the same object whenever callback is unchanged, render receives an equal
                    // argument across recompositions.
                    IconButton.render(null, 2131820605, 2131165385, 0, onClick3, null, composer3, 0, 41)
                }
                return Unit
            }

            3 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composer4 = p1
                    composer4.startReplaceGroup(-785952926)
                    val changed4 = composer4.changed(callbackValue)
                    var cached4 = composer4.rememberedValue()
                    if (changed4 || cached4 == scope) {
                        cached4 = ComposeCallback(callbackValue, 20)
                        composer4.updateRememberedValue(cached4)
                    }
                    val onClick4 = cached4 as Function0<*>
                    composer4.end(false)
                    IconButton.render(null, 2131820573, 2131165385, 0, onClick4, null, composer4, 0, 41)
                }
                return Unit
            }

            4 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composer5 = p1
                    composer5.startReplaceGroup(1336838028)
                    val changed5 = composer5.changed(callbackValue)
                    var cached5 = composer5.rememberedValue()
                    if (changed5 || cached5 == scope) {
                        cached5 = ComposeCallback(callbackValue, 21)
                        composer5.updateRememberedValue(cached5)
                    }
                    val onClick5 = cached5 as Function0<*>
                    composer5.end(false)
                    IconButton.render(null, 2131820984, 2131165385, 0, onClick5, null, composer5, 0, 41)
                }
                return Unit
            }

            5 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composer6 = p1
                    composer6.startReplaceGroup(-1788958948)
                    val changed6 = composer6.changed(callbackValue)
                    var cached6 = composer6.rememberedValue()
                    if (changed6 || cached6 == scope) {
                        cached6 = ComposeCallback(callbackValue, 22)
                        composer6.updateRememberedValue(cached6)
                    }
                    val onClick6 = cached6 as Function0<*>
                    composer6.end(false)
                    IconButton.render(null, 2131820993, 2131165385, 0, onClick6, null, composer6, 0, 41)
                }
                return Unit
            }

            6 -> {
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composer7 = p1
                    composer7.startReplaceGroup(1001444946)
                    val changed7 = composer7.changed(callbackValue)
                    var cached7 = composer7.rememberedValue()
                    if (changed7 || cached7 == scope) {
                        // Kind 6 stores a ComposeCallbackBlock instead of a ComposeCallback; the
                        // Function0 cast after it holds for either type.
                        cached7 = ComposeCallbackBlock(callbackValue, 2)
                        composer7.updateRememberedValue(cached7)
                    }
                    val onClick7 = cached7 as Function0<*>
                    composer7.end(false)
                    IconButton.render(null, 2131821009, 2131165385, 0, onClick7, null, composer7, 0, 41)
                }
                return Unit
            }

            else -> {
                // The default branch builds a column with the uninstall label above an ad slot.
                // This is the only branch whose column is not wrapped in an outer
                // startReplaceGroup, so it ends with end(true) alone.
                val p1 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val root = ModifierCompanion.INSTANCE
                    // This column uses Arrangement.Top and Alignment.start with flags 0, where
                    // kinds 0 and 1 use spacedBy with centered alignments and flags 48.
                    val measurePolicy3 = ColumnPolicy.measurePolicy(Arrangement.Top, Alignment.start, p1, 0)
                    val composer8 = p1
                    val keyHash3 = composer8.compoundKeyHash
                    val compositionLocalMap3 = composer8.currentCompositionLocalMap
                    // The node's own modifier is the bare root. All spacing and background are
                    // applied to the children instead.
                    val modifier12 = ModifierHelpers.materialize(p1, root)
                    val factory3 = NodeSetters.factory
                    composer8.startReusableNode()
                    if (composer8.inserting) {
                        composer8.createNode(factory3)
                    } else {
                        composer8.useNode()
                    }
                    Updater.set(p1, measurePolicy3, NodeSetters.setMeasurePolicy)
                    Updater.set(p1, compositionLocalMap3, NodeSetters.setLocalMap)
                    val keyHashSetter3 = NodeSetters.setKeyHash
                    if (composer8.inserting || composer8.rememberedValue() != keyHash3) {
                        ComposeUpdater.setCompositeKeyHash(keyHash3, composer8, keyHash3, keyHashSetter3)
                    }
                    Updater.set(p1, modifier12, NodeSetters.setModifier)
                    val uninstallLabel = q0_2.Z(p1, 2131820663)
                    val uninstallStyle = TextStyleFactory.create(600, 14, p1)
                    val backgroundColor = ColorValues.backgroundColor
                    // The label's modifier is built from root through a_2.g, a_2.h, d_2.b and
                    // ModifierHelpers.rounded before a_2.b applies the button color and
                    // BrushValues.defaultShape.
                    val modifier13 = androidx.compose.foundation.a_2.b(ModifierHelpers.rounded(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.g(root,
                            16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 56.0f, 7), 1.0f), 8, p1), ColorScheme.buttonColor, BrushValues.defaultShape)
                    // The uninstall handler is ComposeCallbackBlock(callbackValue, 3), rebuilt
                    // only when callback changes or the slot is Empty.
                    composer8.startReplaceGroup(-1284581402)
                    val changed8 = composer8.changed(callbackValue)
                    var cached8 = composer8.rememberedValue()
                    if (changed8 || cached8 == scope) {
                        cached8 = ComposeCallbackBlock(callbackValue, 3)
                        composer8.updateRememberedValue(cached8)
                    }
                    val onUninstall = cached8 as Function0<*>
                    composer8.end(false)
                    // This label goes through q0_2.T with the tag "uninstall", where kinds 0 and 1
                    // use q0_2.S.
                    Text.plain(uninstallLabel,
                            androidx.compose.foundation.layout.a_2.g(q0_2.T(modifier13, "uninstall", onUninstall, p1, 48),
                            0.0f, 14.0f, 1), backgroundColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                            null, uninstallStyle, p1, 384, 0, 65016)
                    val fullWidth = androidx.compose.foundation.layout.d_2.b(root, 1.0f)
                    val startPadding = 12.0f
                    val endPadding = 12.0f
                    // The ad slot's modifier starts from a fresh full-width chain, with 12 passed
                    // on both sides and 6 as the second a_2.h value, and is then rounded with 4.
                    val modifier15 = ModifierHelpers.rounded(androidx.compose.foundation.layout.a_2.h(fullWidth, startPadding, 6.0f, endPadding, 0.0f, 8), 4, p1)
                    // The non-null cast throws if AdLayouts.controller.value is null or is not a
                    // NativeAdController, so the controller must be set before this branch
                    // composes.
                    val nativeAdController = AdLayouts.controller.value as NativeAdController
                    // Both layout ids are resolved on every composition through
                    // AdLayouts.resolveLayout, each with its own string key.
                    val layoutId = AdLayouts.resolveLayout(2131493022, p1, "layout_uninstall")
                    val metaLayoutId = AdLayouts.resolveLayout(2131492925, p1, "layout_uninstall_meta")
                    // The ad event handler is remembered without a changed() check because it
                    // takes no input. AnalyticsEvent(6) is built only while the slot is Empty and
                    // is reused on every later composition.
                    composer8.startReplaceGroup(-1284556310)
                    var cached9 = composer8.rememberedValue()
                    if (cached9 == scope) {
                        cached9 = AnalyticsEvent(6)
                        composer8.updateRememberedValue(cached9)
                    }
                    val onAdEvent = cached9 as Function0<*>
                    composer8.end(false)
                    // The ad slot is the column's last child. It receives the controller, both
                    // resolved ids, a further fixed id and the remembered event handler.
                    q0_2.j(modifier15, nativeAdController, layoutId, metaLayoutId, 2131493064, 0L, 0, true, onAdEvent, p1, 113246272, 96)
                    // This end(true) pairs with this branch's startReusableNode. The two remember
                    // groups above were each paired with their own end(false).
                    composer8.end(true)
                }
                return Unit
            }
        }
    }
}
