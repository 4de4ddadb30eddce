/*
 * Draws the placeholder box for an image slot. Kind 0 expects a loading state and any other kind a
 * failure state, and both branches emit the same content. Each branch fills the image scope's box,
 * applies a shimmer and a base-color rectangle background, and emits one box layout node with no
 * children. The companion holds one shared instance per kind for callers to reuse.
 */
package ui

import composehelpers.NodeUpdates
import composeruntime.*
import imagecompose.*
import androidx.compose.runtime.Composer
import composeruntime.NodeUpdater
import graphics.ColorPalette
import graphics.ShapeDefaults
import imagecompose.ImageFailureState
import imagecompose.ImageLoadingState
import imagecompose.ImageScope
import layoutcore.BoxPolicies
import uicore.Alignments
import uinode.NodeOperations
import uiutil.ModifierHelpers
import I0.end

class SubcomposeImageContent(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ImageScope
                // The state is cast only as a type check; its value is never read.
                p2 as ImageLoadingState
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Only the scope bits under mask 6 are resolved: 4 for changed and 2 for
                // unchanged, unless the caller already set them. A changed value of 128 with an
                // unchanged scope becomes 130 and passes the skip test below. A value of 0 becomes
                // 2, and since 2 & 0x83 is 2, the body composes.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Nothing changed and the composer allows skipping
                if ((dirty and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = scope.boxScope.fillModifier()
                    val composerImpl = composer
                    // This group is closed by the last end(false). The node emitted inside it is
                    // closed by end(true).
                    composerImpl.startReplaceGroup(-1713993556)
                    // The shimmer wraps the fill modifier first and the background wraps that
                    // result, so the background is the outer modifier in the chain.
                    val shimmerModifier = androidx.compose.foundation.a_2.b(
                        com.valentinilk.shimmer.a_2.a(baseModifier, composerImpl),
                        ColorPalette.baseColor,
                        ShapeDefaults.rectangle
                    )
                    // The box policy uses the shared box alignment. The false flag is passed as
                    // is.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierHelpers.materialize(composerImpl, shimmerModifier)
                    val nodeFactory = NodeOperations.nodeFactory
                    // The node is created while inserting and reused otherwise. Its policy,
                    // locals, key hash and modifier are then set in that order.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeOperations.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeOperations.setLocals)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from the current one.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeOperations.setModifier)
                    // end(true) closes the node and end(false) closes the replace group. Dropping
                    // either call leaves the composer's group stack unbalanced.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                return Unit
            }
            else -> {
                val scope = p1 as ImageScope
                p2 as ImageFailureState
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Uses the same 0x83 mask and 130 target as the loading branch, so both skip under
                // the same conditions.
                if ((dirty and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = scope.boxScope.fillModifier()
                    val composerImpl = composer
                    // Uses the same group key and structure as the loading branch, so a loading
                    // box and a failure box are built identically.
                    composerImpl.startReplaceGroup(-1713993556)
                    val shimmerModifier = androidx.compose.foundation.a_2.b(
                        com.valentinilk.shimmer.a_2.a(baseModifier, composerImpl),
                        ColorPalette.baseColor,
                        ShapeDefaults.rectangle
                    )
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierHelpers.materialize(composerImpl, shimmerModifier)
                    val nodeFactory = NodeOperations.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeOperations.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeOperations.setLocals)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeOperations.setModifier)
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * DEFAULT is built with kind 0 and expects a loading state. ALTERNATE is built with kind 1
         * and expects a failure state.
         */
        @JvmField
        val DEFAULT = SubcomposeImageContent(0)

        @JvmField
        val ALTERNATE = SubcomposeImageContent(1)
    }
}
