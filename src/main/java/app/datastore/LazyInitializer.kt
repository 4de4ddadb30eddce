/*
 * Bundles many deferred actions into one function object: the kind number picks a branch, the
 * input is cast to the type that branch expects, and the branch either builds and returns a value
 * or changes state and returns Unit. Kinds 0 to 28 each have their own branch, and every other
 * kind runs the final branch. Two branches guard preferences files, one by checking the extension
 * and one by registering the absolute path as active. Nothing is cached, so each invoke repeats
 * its branch's work.
 */
package app.datastore

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Z_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import content.ContentNode
import content.ValueBox
import continuations.CancellableResumer
import counting.CounterNode
import drawing.DrawNode
import drawing.LayerCache
import errors.ErrorFactory
import hashing.HashTable
import hosting.HostNode
import imeinput.ImeHost
import java.io.File
import nodes.CoordinatorNode
import nodes.MeasureDelegate
import nodes.NodeHelpers
import nodes.NodeLayoutState
import nodes.TreeNode
import observation.ChangeObserver
import observation.ScopeEntry
import platform.CallbackHolder
import platform.Locals
import platform.OwnerView
import registry.StateRegistry
import routing.RouteEntry
import routing.RouteSpec
import routing.UriPatternMatcher
import runtime.GroupEntry
import runtime.GroupMultiMap
import runtime.JoinedKey
import runtime.PendingGroups
import runtime.Producer
import runtime.RecomposeScheduler
import runtime.SchedulerState
import saveable.StateSource
import saveable.ValueHolder
import scaling.ScaleInfo
import selection.ScaleHolder
import selection.TimedNode
import selection.ToggleNode
import settings.SettingsRepository
import storage.DataStoreImpl
import storage.PreferenceStore
import subcompose.SlotInfo
import subcompose.SubcomposeHandle
import tasks.PendingTask
import textinput.TextInputHost
import units.UnitProvider
import vectors.VectorList

/**
 * Input and kind are fixed for the object's life; an input of the wrong type for the chosen kind
 * makes the cast in that branch throw when invoked.
 */
class LazyInitializer(val input: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The producer is called again on every invoke, and its result must be a File or the
            // cast throws.
            val file = (input as Producer).invoke() as File
            val name = file.name
            // substringAfterLast returns the empty default when the name has no dot, so "settings"
            // fails just like "settings.txt", while "settings.preferences_pb" passes; a failure
            // throws IllegalStateException naming the file.
            check(name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
        1 -> {
            // Groups the pending entries by key into a hash table sized to the entry count, then
            // wraps the table in GroupMultiMap.
            val pending = input as PendingGroups
            val table = HashTable(pending.entries.size)
            val entries = pending.entries
            val entryCount = entries.size
            for (index in 0 until entryCount) {
                val entry = entries[index] as GroupEntry
                var value: Any? = entry
                // An entry with an objectKey is filed under a JoinedKey of both keys, so entries
                // sharing key but differing in objectKey land in separate slots.
                val key: Any = if (entry.objectKey != null) {
                    JoinedKey(entry.key, entry.objectKey)
                } else {
                    entry.key
                }
                // A negative result marks an absent key, and slot.inv() turns it back into the
                // free index to write; a non-negative result is the slot already holding the key.
                val slot = table.findInsertIndex(key)
                val absent = slot < 0
                val existing = if (absent) null else table.values[slot]
                // Worked case: entries e1, e2, e3 with keys A, B, A. e1 and e2 are stored alone;
                // for e3 the slot of A holds e1, which is not a list, so the stored value becomes
                // x_2.g(e1, e3). Once a slot holds a MutableList, later entries are appended to it
                // in place.
                if (existing != null) {
                    value = if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (existing as MutableList<Any?>).add(value)
                        existing
                    } else {
                        kotlin.collections.x_2.g(existing, value)
                    }
                }
                if (absent) {
                    val insertAt = slot.inv()
                    table.keys[insertAt] = key
                    table.values[insertAt] = value
                } else {
                    table.values[slot] = value
                }
            }
            GroupMultiMap(table)
        }
        2 -> {
            val scheduler = input as RecomposeScheduler
            // deriveAwaiter runs under stateLock before the state check, and the check throws with
            // closeCause when the state is ShuttingDown or earlier in SchedulerState's order.
            val awaiter = synchronized(scheduler.stateLock) {
                val next = scheduler.deriveAwaiter()
                if ((scheduler.state.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                    throw ErrorFactory.create(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        scheduler.closeCause
                    )
                }
                next
            }
            // The awaiter is resumed only after the lock is released, and only when deriveAwaiter
            // returned one.
            if (awaiter != null) {
                (awaiter as CancellableResumer).resumeWith(Unit)
            }
            Unit
        }
        // Each call asks the host view's context again for the input method service.
        3 -> ((input as ImeHost).view as View).context.getSystemService("input_method") as InputMethodManager
        // The false argument creates the connection as not a full editor, per
        // BaseInputConnection's constructor.
        4 -> BaseInputConnection((input as TextInputHost).view, false)
        5 -> input as UnitProvider
        6 -> SettingsRepository(input as PreferenceStore)
        7 -> {
            val holder = input as ValueHolder
            val handler = holder.handler
            // A null value throws IllegalArgumentException before the handler runs; otherwise the
            // handler's result is this branch's result.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            handler.process(holder, value)
        }
        8 -> {
            val spec = input as RouteSpec
            RouteEntry(spec.base, spec.extra)
        }
        9 -> UriPatternMatcher(input as String)
        10 -> {
            // Repeats until drainChanges reports nothing more; a pass that finds isProcessing
            // already set delivers nothing but still asks drainChanges again.
            do {
                val observer = input as ChangeObserver
                synchronized(observer.scopes) {
                    if (!observer.isProcessing) {
                        // isProcessing is set before delivery and reset in finally, so an
                        // exception from onChanged still leaves the flag cleared.
                        observer.isProcessing = true
                        try {
                            val scopes = observer.scopes
                            val scopeCount = scopes.size
                            if (scopeCount > 0) {
                                val content = scopes.content
                                var index = 0
                                do {
                                    val scope = content[index] as ScopeEntry
                                    val pending = scope.pendingValues
                                    val elements = pending.elements
                                    val metadata = pending.metadata
                                    // Each metadata long packs eight one-byte slot markers and
                                    // lastGroup is the index of the final long scanned; with fewer
                                    // than two longs lastGroup is negative and the scope is only
                                    // cleared.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // the group has at least one occupied slot
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // slotCount is 8 for every group before lastGroup
                                                // and 7 for lastGroup itself: with group 0 and
                                                // lastGroup 1, (0 - 1).inv() is 0 and shifts to 0;
                                                // with group 1 the difference is 0, its inverse is
                                                // -1, and -1 ushr 31 is 1.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A low byte below 128 marks an occupied slot, whose
                                                    // element sits at group * 8 + slot; shifting the
                                                    // word right by 8 brings the next slot's byte down.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(group shl 3) + slot]
                                                        scope.onChanged.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Pending values are cleared only after all of them have been
                                    // passed to onChanged.
                                    pending.clear()
                                } while (++index < scopeCount)
                            }
                        } finally {
                            observer.isProcessing = false
                        }
                    }
                }
            } while (ChangeObserver.drainChanges(input as ChangeObserver))
            Unit
        }
        // Passes the context to j_2.B and returns whatever it returns.
        11 -> com.facebook.appevents.j_2.B(input as Context)
        12 -> {
            val node = input as DrawNode
            var cache = node.layerCache
            // The cache is created and stored on the node on first use, then attached to the
            // owner's graphics context only while it has none, so repeat calls reuse the same
            // cache.
            if (cache == null) {
                cache = LayerCache()
                node.layerCache = cache
            }
            if (cache.graphicsContext() == null) {
                cache.attach((NodeHelpers.requireOwner(node) as OwnerView).graphicsContext)
            }
            cache
        }
        13 -> Z_2.f(input as l0_2)
        14 -> {
            (input as PendingTask).run()
            Unit
        }
        15 -> {
            val node = input as CounterNode
            val lastSeen = node.lastSeenValue
            val counter = node.counter
            // The counter is bumped only while it still equals the value the node last saw:
            // lastSeen 4 with current 4 gives 5, but a current of 5 is left alone.
            if (lastSeen == counter.current()) {
                counter.update(counter.current() + 1)
            }
            Unit
        }
        16 -> {
            val node = input as TimedNode
            val tracker = node.tracker
            // Without a tracker the elapsed value resets to 0.
            node.elapsed = if (tracker != null) (tracker.timeState.value as Number).toLong() else 0L
            Unit
        }
        17 -> {
            (input as ToggleNode).active = false
            Unit
        }
        18 -> (input as ValueBox).content
        19 -> (input as ContentNode).computeContent()
        20 -> {
            val key = Locals.scaleKey
            val node = input as HostNode
            // Reads the scale local as seen from this node and replaces holderRef with a fresh
            // ScaleHolder around j0_2 of it on every call.
            val scale = NodeHelpers.currentValueOf(node, key) as ScaleInfo
            val wrapped = j0_2(scale)
            val holder = ScaleHolder(wrapped)
            node.holderRef.current = holder
            Unit
        }
        21 -> {
            val state = (input as SubcomposeHandle).state()
            val root = state.root
            val childCount = (root.children() as VectorList).vector.size
            // Only a change in the root's child count since lastChildCount triggers work: every
            // slot is forced to recompose, and a remeasure is requested unless one is already
            // pending; lastChildCount is not updated here.
            if (state.lastChildCount != childCount) {
                for (entry in state.slots.entries) {
                    (entry.value as SlotInfo).forceRecompose = true
                }
                if (!root.layoutState.measurePending) {
                    TreeNode.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }
        22 -> {
            val layoutState = (input as TreeNode).layoutState
            // The lookahead delegate is optional; when present it is marked layout-pending
            // together with the main delegate.
            layoutState.measureDelegate.layoutPending = true
            val lookahead = layoutState.lookaheadDelegate
            if (lookahead != null) {
                lookahead.layoutPending = true
            }
            Unit
        }
        23 -> {
            val delegate = input as MeasureDelegate
            val owner = delegate.owner
            // First pass: childCounter is reset, then each child's placeIndex is saved as
            // previousIndex and replaced by Int.MAX_VALUE, placed is cleared, and a usage of 2
            // becomes 3.
            owner.childCounter = 0
            val firstPass = owner.node.childrenVector()
            val firstCount = firstPass.size
            if (firstCount > 0) {
                val content = firstPass.content
                var index = 0
                do {
                    val child = (content[index] as TreeNode).layoutState.measureDelegate
                    child.previousIndex = child.placeIndex
                    child.placeIndex = Int.MAX_VALUE
                    child.placed = false
                    if (child.usage == 2) {
                        child.usage = 3
                    }
                } while (++index < firstCount)
            }
            val currentOwner = delegate.owner
            val secondPass = currentOwner.node.childrenVector()
            val secondCount = secondPass.size
            // Every child must have an alignment here; a null one throws before placement runs.
            // Its usage flag is cleared so that placement records a fresh use.
            if (secondCount > 0) {
                val content = secondPass.content
                var index = 0
                do {
                    (content[index] as TreeNode).layoutState.measureDelegate.alignment!!.used = false
                } while (++index < secondCount)
            }
            // Placement runs only after both reset passes, so it starts from cleared placeIndex,
            // placed and alignment flags.
            delegate.innerNode().placement().execute()
            val parent = currentOwner.node
            val thirdPass = parent.childrenVector()
            val thirdCount = thirdPass.size
            if (thirdCount > 0) {
                val content = thirdPass.content
                var index = 0
                do {
                    val child = content[index] as TreeNode
                    // Third pass: a child whose placeOrder() differs from its saved previousIndex
                    // invalidates the parent's layer and ordering, and is also marked detached
                    // when placeOrder() is Int.MAX_VALUE. Example: previousIndex 1 and
                    // placeOrder() 0 only invalidates the parent.
                    if (child.layoutState.measureDelegate.previousIndex != child.placeOrder()) {
                        parent.invalidateLayer()
                        parent.invalidateOrder()
                        if (child.placeOrder() == Int.MAX_VALUE) {
                            child.layoutState.measureDelegate.markDetached()
                        }
                    }
                } while (++index < thirdCount)
            }
            // After placement and reordering, the usage recorded during placement is kept as the
            // previous usage.
            val fourthPass = parent.childrenVector()
            val fourthCount = fourthPass.size
            if (fourthCount > 0) {
                val content = fourthPass.content
                var index = 0
                do {
                    val alignment = (content[index] as TreeNode).layoutState.measureDelegate.alignment
                    alignment.previousUsed = alignment.used
                } while (++index < fourthCount)
            }
            Unit
        }
        24 -> {
            val layoutState = input as NodeLayoutState
            // Measures with whichever delegate currentDelegate() returns, using the constraints
            // stored on the layout state.
            layoutState.currentDelegate().measureWith(layoutState.pendingConstraints)
            Unit
        }
        25 -> {
            val wrapped = (input as CoordinatorNode).wrapped
            if (wrapped != null) {
                wrapped.refresh()
            }
            Unit
        }
        26 -> {
            // sharedScope is one instance reused by every call of this kind, so whatever the block
            // sets on it stays there afterwards; the outline is built after the block so it
            // reflects the shape, size, direction and density the block left.
            val scope = CoordinatorNode.sharedScope
            @Suppress("UNCHECKED_CAST")
            val block = input as (Any?) -> Any?
            block.invoke(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.direction, scope.density)
            Unit
        }
        27 -> {
            val initial = kotlin.collections.P_2.d()
            StateRegistry(input as StateSource, initial)
        }
        28 -> {
            (input as CallbackHolder).pending = null
            Unit
        }
        else -> {
            // Produces the file on every call and registers its absolute path in the shared
            // activeFiles set; check and add run under one lock, so two calls for the same path
            // cannot both pass. A second registration throws IllegalStateException, and nothing
            // here removes the path.
            val file = (input as DataStoreImpl).produceFile.invoke() as File
            val absolutePath = file.absolutePath
            synchronized(DataStoreImpl.activeFilesLock) {
                val activeFiles = DataStoreImpl.activeFiles
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
    }
}
