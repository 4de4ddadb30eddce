/*
 * Composes one lazy item per call. Kind 0 draws a photo tile for a grid, and any other kind draws
 * an installed-app row with an icon, a label and a toggle. Each branch reads the item at the given
 * index, builds a dirty mask from the changed flags so unchanged items can be skipped, and
 * remembers callbacks bound to onItemClick and the item, rebuilding them only when either changes.
 * Every startReplaceGroup, startReplaceableGroup and startReusableNode is closed by a matching end
 * call within the same branch, and edits must keep that pairing.
 */
package ui

import android.graphics.drawable.Drawable
import boundcallbacks.BoundCallback0
import boundhandlers.BoundCallback1
import com.pridatra.flash.domain.model.InstalledApplication
import com.pridatra.flash.domain.model.Photo
import composehelpers.NodeUpdates
import composeruntime.*
import imagecompose.*
import androidx.compose.runtime.Composer
import composeruntime.NodeUpdater
import graphics.ColorPalette
import imagecompose.AsyncImages
import imagecompose.ImagePlacement
import imagecompose.ImageRequestSpec
import imagecompose.LoaderKeys
import kotlin.jvm.internal.Lambda
import layoutcore.Arrangements
import layoutcore.RowPolicies
import layoutcore.RowScopeHelpers
import material.TextComponents
import measure.ScaleModes
import shapes.RoundedShapeFactory
import typography.FontStyles
import uicore.Alignments
import uicore.ModifierRoot
import uinode.NodeOperations
import uiutil.ModifierHelpers
import I0.end
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class ItemContentLambda(
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The arguments are the item scope, the index, the Composer and the changed bit mask supplied
     * by the lazy layout.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val onItemClick = this.onItemClick
        val empty = Composer.Empty
        val modifierRoot = ModifierRoot.instance
        val list = items
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits under mask 6 describe the scope. If the caller left them clear, the
                // composer is asked: 4 means changed and 2 means unchanged.
                val dirtyScope = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // Bits under mask 0x30 describe the index in the same way, with 32 for changed and
                // 16 for unchanged.
                val dirty = if ((changed and 0x30) == 0) {
                    dirtyScope or (if (!composer.changed(index)) 16 else 32)
                } else {
                    dirtyScope
                }
                // The body is skipped only when bits 1, 4 and 7 are set, bit 0 is clear and the
                // composer allows skipping. For example, 128|2|16 = 146 skips. A changed value of
                // 0 with scope and index unchanged yields 18, and since 18 & 0x93 is 18, not 146,
                // the body composes.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws if index is outside items or if the entry is not a Photo.
                    val photo = list[index] as Photo
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1110736453)
                    val path = photo.path
                    // The tile modifier gets a 10f corner radius and a per-index string, for
                    // example image_3 for index 3.
                    val modifier = com.facebook.appevents.j_2.u0(
                        ModifierHelpers.withCornerRadius(
                            androidx.compose.foundation.layout.a_2.a(
                                androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0f),
                                0.7f
                            ),
                            10f,
                            composerImpl
                        ),
                        "image_$index",
                        composerImpl
                    )
                    composerImpl.startReplaceGroup(2114051072)
                    // Remembers the click callback until the handler or the photo changes
                    val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(photo)
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === empty) {
                        // The remembered callback captures onItemClick together with this photo.
                        // The BoundCallback0 code 2 is passed through unchanged.
                        cached = BoundCallback0(2, onItemClick, photo)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onClick = cached as Function0<Unit>
                    composerImpl.end(false)
                    val clickableModifier = com.google.protobuf.q0_2.S(modifier, "detail", onClick, composerImpl, 48)
                    val contentScale = ScaleModes.crop
                    // The image is loaded from the photo's path with the crop scale mode, using
                    // the loading and error slots from ImageSlots.
                    AsyncImages.subcomposeImage(
                        path,
                        clickableModifier,
                        ImageSlots.loading,
                        ImageSlots.error,
                        contentScale,
                        composerImpl,
                        48,
                        128936
                    )
                    // Closes the group opened with key 1110736453.
                    composerImpl.end(false)
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirtyScope = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                val dirty = if ((changed and 0x30) == 0) {
                    dirtyScope or (if (composer.changed(index)) 32 else 16)
                } else {
                    dirtyScope
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws if index is out of range or if the entry is not an
                    // InstalledApplication.
                    val app = list[index] as InstalledApplication
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(369533441)
                    val rowModifier = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0f)
                    // The row background is the highlight color at 0.05 alpha, in a shape rounded
                    // by the same 10f used for spacing between children.
                    val background = ColorPalette.withAlpha(ColorPalette.highlightColor, 0.05f)
                    val spacing = 10f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.a_2.b(rowModifier, background, RoundedShapeFactory.rounded(spacing)),
                        spacing,
                        8f
                    )
                    composerImpl.startReplaceGroup(445881026)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spacedBy(spacing, Alignments.spacingAlignment),
                        Alignments.rowAlignment,
                        composerImpl,
                        48
                    )
                    // This step and those after it emit a layout node inline. The node is created
                    // when inserting and reused otherwise. Its measure policy, composition locals,
                    // key hash and modifier are then set in that order.
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierHelpers.materialize(composerImpl, paddedModifier)
                    val nodeFactory = NodeOperations.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, rowPolicy, NodeOperations.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeOperations.setLocals)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    // The key hash is rewritten only while inserting or when the remembered value
                    // differs, so an unchanged row does no work here.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeOperations.setModifier)
                    val packageName = app.packageName
                    composerImpl.startReplaceGroup(-1722855660)
                    // The icon is looked up again only when the package changes
                    val packageChanged = composerImpl.changed(packageName)
                    var cachedIcon = composerImpl.rememberedValue()
                    if (packageChanged || cachedIcon === empty) {
                        cachedIcon = app.icon
                        composerImpl.updateRememberedValue(cachedIcon)
                    }
                    val drawable = cachedIcon as Drawable?
                    composerImpl.end(false)
                    val iconModifier = ModifierHelpers.withCornerRadius(
                        androidx.compose.foundation.layout.d_2.h(modifierRoot, 32f),
                        6f,
                        composerImpl
                    )
                    composerImpl.startReplaceableGroup(1451072229)
                    val placement = ImagePlacement.standard
                    val alignment = Alignments.boxAlignment
                    val contentScale = ScaleModes.fit
                    val transform = AsyncImages.defaultTransform
                    val loader = AsyncImages.rememberLoader(LoaderKeys.defaultKey, composerImpl)
                    composerImpl.startReplaceableGroup(2032051394)
                    // Draws the remembered drawable, which may be null, with fit scaling and alpha
                    // 1.0f, using a loader remembered under the default key.
                    AsyncImages.renderImage(
                        ImageRequestSpec(drawable, transform, loader),
                        iconModifier,
                        placement,
                        null,
                        alignment,
                        contentScale,
                        1.0f,
                        null,
                        1,
                        true,
                        composerImpl,
                        48,
                        0
                    )
                    // These two calls close groups 2032051394 and 1451072229, innermost first.
                    composerImpl.end(false)
                    composerImpl.end(false)
                    val label = app.label
                    // The label takes the row's remaining width through fillRemaining.
                    val textStyle = FontStyles.textStyle(500, 16, composerImpl)
                    TextComponents.text(
                        label, RowScopeHelpers.fillRemaining(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composerImpl, 0, 0, 65532
                    )
                    val enabled = app.enabled
                    composerImpl.startReplaceGroup(-1722833052)
                    // Both changed() calls run on every composition for the same reason as in the
                    // grid branch, so the toggle callback is rebuilt when either the handler or
                    // the app changes.
                    val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(app)
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === empty) {
                        // The callback receives the new checked state as a Boolean and is bound to
                        // onItemClick and this app. The code 6 is passed through unchanged.
                        cached = BoundCallback1(6, onItemClick, app)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onCheckedChange = cached as Function1<Boolean, Unit>
                    composerImpl.end(false)
                    androidx.compose.material3.a_2.a(
                        enabled, onCheckedChange, null, null, false, null, null, composerImpl, 0, 124
                    )
                    // end(true) closes the reusable row node. The next two calls close groups
                    // 445881026 and 369533441.
                    composerImpl.end(true)
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                return Unit
            }
        }
    }
}
