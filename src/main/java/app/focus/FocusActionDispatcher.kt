/*
 * Runs one of several actions chosen by an integer kind, casting the shared receiver to the type
 * that branch needs. The largest branch commits pending focus work from a FocusRegistry in a fixed
 * order: property nodes, then event nodes, then targets, then the registry's onCommit. Two private
 * inline walkers find focus targets by testing the FOCUS_TARGET_KIND bit in node kind sets.
 * forEachFocusTarget scans a node's own delegates and the nearest target in each child branch, and
 * dispatchToFocusTargets expands delegate chains.
 */
package app.focus

import android.os.Build
import android.view.View
import androidx.compose.ui.focus.b_2
import app.capture.ContentCaptureCompat
import app.capture.ContentCaptureHolder
import app.capture.ContentCaptureSessionCompat
import app.collections.MutableVector
import app.errors.Checks
import app.focus.nodes.FocusRegistry
import app.focus.nodes.FocusState
import app.focus.nodes.FocusTargetNode
import app.node.DelegatingNode
import app.node.Node
import app.node.NodeChain
import app.owner.FocusOwner
import app.ui.FocusableView
import com.facebook.internal.J_2

// kind bit that marks focus target nodes
private const val FOCUS_TARGET_KIND = 0x400

/**
 * Runs one of several bound actions, selected by [kind], on [receiver].
 */

class FocusActionDispatcher(private val receiver: Any, private val kind: Int) : () -> Any? {
    /**
     * A receiver of the wrong type for the given kind throws ClassCastException at the cast. Any
     * kind outside 0 to 7 falls through to else.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 only cast the receiver and then test the current thread's name prefix.
            0 -> {
                (this.receiver as ThreadNamer).run {
                    Thread.currentThread().name.startsWith("Firebase Background Thread #")
                }
            }

            1 -> {
                (this.receiver as ThreadNamer).run {
                    Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
                }
            }

            // The order matters here: targets gathered from property nodes must be known before
            // event nodes are resolved, and both must be done before targets are refreshed.
            2 -> {
                val registry = receiver as FocusRegistry
                val properties = registry.properties
                val targets = registry.targets

                properties.forEach { propertiesNode ->
                    val node = propertiesNode as Node
                    // Detached property nodes add no targets, but they are still dropped by the
                    // clear below.
                    if (node.node.isAttached) {
                        forEachFocusTarget(node) { target -> targets.add(target) }
                    }
                }
                properties.clear()

                val events = registry.events
                val changed = registry.changed
                events.forEach { eventNode ->
                    val node = eventNode as Node
                    if (!node.node.isAttached) {
                        eventNode.setFocusState(FocusState.Inactive)
                    } else {
                        var hasMultipleTargets = false
                        var requiresUpdate = true
                        var lastTarget: FocusTargetNode? = null
                        forEachFocusTarget(node) { target ->
                            if (lastTarget != null) {
                                hasMultipleTargets = true
                            }
                            // A target already gathered from a property node goes into changed and
                            // skips the recomputation for this event node. The refresh loop below
                            // then reports it even if its state is unchanged.
                            if (targets.contains(target)) {
                                changed.add(target)
                                requiresUpdate = false
                            }
                            lastTarget = target
                        }
                        // For example, with no targets lastTarget stays null and the state becomes
                        // Inactive. With one target the node copies that target's state, and with
                        // two or more the state comes from J_2.Q.
                        if (requiresUpdate) {
                            eventNode.setFocusState(
                                if (hasMultipleTargets) {
                                    J_2.Q(eventNode)
                                } else {
                                    lastTarget?.focusState() ?: FocusState.Inactive
                                }
                            )
                        }
                    }
                }
                events.clear()

                targets.forEach { t ->
                    if (t.isAttached) {
                        val focusState = t.focusState()
                        t.refreshFocusState()
                        // The state is snapshotted before refreshFocusState so that a real change
                        // is detected.
                        if (focusState != t.focusState() || changed.contains(t)) {
                            J_2.q0(t)
                        }
                    }
                }
                targets.clear()
                changed.clear()
                registry.onCommit.invoke()
                // Each list was cleared above, so these checks fail only when entries were added
                // after that point, such as during onCommit.
                if (properties.isNotEmpty()) {
                    Checks.fail("Unprocessed FocusProperties nodes")
                }
                if (events.isNotEmpty()) {
                    Checks.fail("Unprocessed FocusEvent nodes")
                }
                if (targets.isNotEmpty()) {
                    Checks.fail("Unprocessed FocusTarget nodes")
                }
                Unit
            }

            3 -> {
                val focusNode = this.receiver as b_2
                if (focusNode.f.focusState() == FocusState.Inactive) focusNode.c.invoke()
                Unit
            }

            // Kinds 4 and 5 run the same dispatch.
            4 -> {
                (receiver as FocusOwner).dispatch()
            }

            5 -> {
                (receiver as FocusOwner).dispatch()
            }

            6 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // On API 30 and above, the view is marked important for content capture with value
                // 1. On API 29 and above, an existing session is wrapped, so the result is null on
                // older APIs or when no session exists.
                if (sdkInt >= 30) {
                    ContentCaptureCompat.setImportantForContentCapture(view, 1)
                }
                var contentCaptureHolder: ContentCaptureHolder? = null
                if (sdkInt >= 29) {
                    val contentCaptureSession = ContentCaptureSessionCompat.getSession(view)
                    if (contentCaptureSession != null) {
                        contentCaptureHolder = ContentCaptureHolder(contentCaptureSession, view)
                    }
                }
                contentCaptureHolder
            }

            7 -> {
                val view = this.receiver as FocusableView
                // Focus is cleared when the view itself or any descendant holds it.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                Unit
            }

            else -> {
                (receiver as FocusableView).computeFocus()
            }
        }
    }

    // Visits the focus targets of the node itself (and its delegates) and the nearest ones in each child branch.
    private inline fun forEachFocusTarget(node: Node, block: (FocusTargetNode) -> Unit) {
        // The node's own delegate chain is checked first, and child branches are searched only
        // after that.
        dispatchToFocusTargets(node.node, block)

        val root = node.node
        if (!root.isAttached) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        val branches = MutableVector<Node>(arrayOfNulls(16))
        val child = root.child
        if (child == null) {
            NodeChain.addChildrenToStack(branches, root)
        } else {
            branches.add(child)
        }
        while (branches.isNotEmpty()) {
            val top = branches.removeAt(branches.size - 1)
            // When the aggregate lacks the focus bit, nothing in this chain matches, so the search
            // descends straight to its children.
            if (top.aggregateChildKindSet and FOCUS_TARGET_KIND == 0) {
                NodeChain.addChildrenToStack(branches, top)
                continue
            }
            var branch: Node? = top
            // The walk follows child links and stops at the first node carrying the bit. Deeper
            // targets in that chain are therefore handled only through that node's delegates.
            while (branch != null) {
                if (branch.kindSet and FOCUS_TARGET_KIND != 0) {
                    dispatchToFocusTargets(branch, block)
                    break
                }
                branch = branch.child
            }
        }
    }

    // Walks a node and its delegates, handing every focus target to the block.
    private inline fun dispatchToFocusTargets(start: Node?, block: (FocusTargetNode) -> Unit) {
        var current: Node? = start
        // The stack is allocated only once a node has two or more matching delegates.
        var stack: MutableVector<Node>? = null
        while (current != null) {
            if (current is FocusTargetNode) {
                block(current)
            } else if (current.kindSet and FOCUS_TARGET_KIND != 0 && current is DelegatingNode) {
                // The first matching delegate becomes current. A second match pushes that first
                // one and itself onto the stack, and each later match pushes only itself, because
                // current is null by then.
                var count = 0
                var delegate = current.delegate
                while (delegate != null) {
                    if (delegate.kindSet and FOCUS_TARGET_KIND != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            val pending = stack ?: MutableVector<Node>(arrayOfNulls(16)).also { stack = it }
                            if (current != null) {
                                pending.add(current)
                                current = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match the walk follows it directly. With zero or several
                // matches the next node is taken from the stack instead.
                if (count == 1) {
                    continue
                }
            }
            current = NodeChain.pop(stack)
        }
    }
}
