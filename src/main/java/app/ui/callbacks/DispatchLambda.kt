/*
 * Runs one of thirty callbacks chosen by an integer selector, all sharing one object shape: the
 * selector picks the body, and the two captured values plus the call's input are cast to whatever
 * types that body expects. The cases cover regex match tracking, text selection dragging and its
 * context menu, drawing, accessibility and semantics setup, navigation options, popups, placement,
 * coroutine and future completion, touch interop and drag velocity reporting. No case keeps state
 * in the lambda itself; each one reads or writes only the objects it is handed. A wrong selector
 * for the captured values fails with a ClassCastException on the first cast.
 */
package app.ui.callbacks

import accessibility.AccessibilityStateTracker
import accessibility.ServicesListenerRegistrar
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import animation.AnimatedValue
import animation.AnimationSpecs
import animation.FiniteSpec
import animation.NoOpDisposable
import animation.ObserveBlock
import animation.TransitionController
import animation.TransitionEntry
import animation.TransitionSegment
import bindings.BindingInflater
import bringintoview.Request
import bringintoview.RequestQueue
import c9.r_2
import channels.EventChannel
import checks.RuntimeChecks
import com.facebook.appevents.m_2
import com.facebook.internal.J_2
import com.google.protobuf.q0_2
import content.ContentScope
import content.DefaultSizeTransform
import content.SizeModifier
import content.SizeTransformSpec
import contextmenu.MenuBuilder
import contextmenu.MenuState
import databinding.ItemBinding
import disposal.RemoveOnDispose
import drag.DragDefaults
import drag.DragNode
import drag.DragRequest
import drag.DragStopped
import drawscope.CanvasScope
import editing.CommitTextOp
import editing.DeleteAllOp
import editing.DeleteSurroundingTextInCodePointsOp
import editing.DeleteSurroundingTextOp
import editing.FinishComposingTextOp
import editing.SetComposingRegionOp
import editing.SetComposingTextOp
import editing.SetSelectionOp
import editing.TextEditOp
import errors.Throwables
import futures.FutureCompleter
import geometry.OffsetValue
import geometry.Sizes
import gestures.SelectionDragHandler
import graphics.BrushSpec
import graphics.ColorConstants
import graphics.GenericOutline
import graphics.ShapePath
import interop.TouchState
import java.util.ArrayList
import java.util.concurrent.CancellationException
import jobs.Builders
import jobs.DeferredJob
import jobs.FailedState
import jobs.IncompleteState
import jobs.JobBase
import jobs.PendingContinuation
import jobs.StartMode
import kotlin.collections.u_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import layout.Coordinates
import layout.PlacementScope
import layout.Placeable
import lists.IndexedItemAction
import material.ActionWrapper
import material.DialGeometry
import material.DialState
import material.PickerColors
import material.SheetScaling
import material.SheetState
import modifier.ModifierChain
import modifier.ZIndexModifier
import navigation.AnimBuilder
import navigation.Controller
import navigation.Destination
import navigation.DestinationGraph
import navigation.HostController
import navigation.NavLambdas
import navigation.OptionsBuilder
import node.CompositionLocals
import node.ModifierHost
import platform.AndroidClipboard
import platform.PlatformLocals
import platform.ViewConfig
import pointer.HandlerRegistration
import pointer.PointerChange
import pointer.TouchInteropFilter
import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider
import positions.CoordinateBounds
import results.ActivityOutcome
import runtime.FrameClock
import runtime.LoopState
import runtime.ReadableState
import runtime.RecomposeLoop
import runtime.WritableState
import scope.ContextScope
import selection.AdjustmentMode
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import sequences.SequenceSources
import sequences.SequenceTerminals
import snapshot.ObservableList
import textfield.MenuAction
import textfield.SelectionManager
import textrange.TextRanges
import textstate.MenuItemKey
import tokens.DialSizes
import tracking.VelocityTracking
import unit.IntPairValue
import unit.IntSizeValue
import unit.Velocities
import velocitytracking.AxisTracker
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * A shared one-argument lambda whose body is chosen by [selector]; [owner] and [argument] are its captured values.
 */
class DispatchLambda(@JvmField val selector: Int,
                     @JvmField val owner: Any?,
                     @JvmField val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Casts are unchecked until they run, so a mismatch between selector and captured types shows
     * up only when this is called; unknown selectors fall through to the final drag-velocity case
     * rather than failing.
     */
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> {
                // Regex match visitor: the owner ref keeps the start of the first match seen, and
                // the argument ref ends up holding the exclusive end of the latest match. For
                // matches at 2..4 and then 7..9, the start becomes 2 and the end becomes 10.
                val result = input as MatchResult
                val start = owner as Ref.IntRef
                // A value of -1 marks "no match yet", so only the first match sets the start and
                // later matches leave it alone.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                val next = result.range.last + 1
                (argument as Ref.IntRef).element = next
                ""
            }

            1 -> {
                // Drag callback for text selection: the selection is extended to the pointer
                // position using the captured adjustment mode.
                val change = input as PointerChange
                val position = change.position
                val adjustment = argument as AdjustmentMode
                val handler = owner as SelectionDragHandler
                val manager = handler.manager as SelectionManager
                var handled = false
                // Updating is skipped when the manager is disabled, the text is empty, or there is
                // no layout result yet, because positions cannot be mapped to characters without a
                // layout.
                if (manager.isEnabled() && manager.currentValue().annotatedString.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        handler.updateSelection(manager.currentValue(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled) {
                    // The change is consumed only when the selection actually moved, so unhandled
                    // drags still reach other pointer handlers.
                    change.consume()
                }
                Unit
            }

            2 -> {
                // Builds the text context menu: four items, with keys 1 to 4 paired with
                // MenuAction codes 0 to 3, each enabled from the current selection and
                // editability.
                val menu = input as MenuBuilder
                val manager = owner as SelectionManager
                val collapsed = TextRanges.isCollapsed(manager.currentValue().selection)
                val editable = manager.editable
                // Requires a non-collapsed selection and an editable field; the second item needs
                // only a non-collapsed selection.
                val cutEnabled = !collapsed && editable.value as Boolean
                val cutKey = MenuItemKey(1)
                val menuState = argument as MenuState
                MenuBuilder.addItem(menu, cutKey, cutEnabled, MenuAction(menuState, manager, 0))
                MenuBuilder.addItem(menu, MenuItemKey(2), !collapsed, MenuAction(menuState, manager, 1))
                val pasteEnabled: Boolean
                if (editable.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val primaryClipDescription = (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        // Enabled only when the primary clip's description declares a text MIME
                        // type; a null description counts as unavailable.
                        pasteEnabled = primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        pasteEnabled = false
                    }
                } else {
                    pasteEnabled = false
                }
                MenuBuilder.addItem(menu, MenuItemKey(3), pasteEnabled, MenuAction(menuState, manager, 2))
                // Disabled when the selection already spans the whole text: with text length 5 and
                // selection 0..5, the lengths match and the item is greyed out.
                val selectAllEnabled =
                    TextRanges.length(manager.currentValue().selection) != manager.currentValue().annotatedString.text.length
                MenuBuilder.addItem(menu, MenuItemKey(4), selectAllEnabled, MenuAction(menuState, manager, 3))
                Unit
            }

            3 -> {
                // Scales the sheet's graphics layer by the animated progress and anchors the scale
                // at the sheet's visible top edge.
                val layer = input as GraphicsLayerScope
                val offset = (owner as SheetState).draggableState.offsetState.floatValue()
                val height = Sizes.height(layer.size)
                // Skipped while the offset or height is NaN or the height is zero, since the
                // origin below divides by the height.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = ((argument as AnimatedValue).currentValue() as Number).toFloat()
                    layer.setScaleX(SheetScaling.scaleX(layer, progress))
                    layer.setScaleY(SheetScaling.scaleY(layer, progress))
                    // The origin's y fraction is (offset + height) / height; with offset 100 and
                    // height 400 it is 1.25, which is below the layer's bottom edge.
                    layer.setTransformOrigin(BrushSpec.transformOrigin(0.5f, (offset + height) / height))
                }
                Unit
            }

            4 -> {
                // Semantics block: a traversal index of 1, the captured string as the content
                // description, and a click action wrapping the captured function.
                val receiver = input as SemanticsReceiver
                SemanticsSetters.setTraversalIndex(receiver, 1.0f)
                SemanticsSetters.setContentDescription(receiver, owner as String)
                val action = argument as Function0<*>
                val wrapper = ActionWrapper(action, 1)
                receiver.set(ActionKeys.onClick, LabeledAction(null, wrapper))
                Unit
            }

            5 -> {
                val coordinates = input as Coordinates
                // A missing parent falls back to a packed value of 0L, so the owner state always
                // gets a value.
                val parent = coordinates.parentCoordinates()
                val parentSize = if (parent != null) J_2.L(parent.size()) else 0L
                (owner as WritableState).value = IntPairValue(parentSize)
                val topLeft = CoordinateBounds.boundsInWindow(coordinates).topLeft()
                (argument as WritableState).value = OffsetValue(topLeft)
                Unit
            }

            6 -> {
                val scope = input as ContentDrawScope
                // Draws the time-picker dial selector around the content; the order of draw calls
                // decides what is layered over what.
                val dial = owner as DialState
                // the selector position is packed as two float bit patterns: x in the high half, y in the low half
                val center = q0_2.l(
                    scope.toPx(Float.fromBits((DialGeometry.selectorPosition(dial) shr 32).toInt())),
                    scope.toPx(Float.fromBits((DialGeometry.selectorPosition(dial) and 0xffffffffL).toInt()))
                )
                val selectorSize = scope.toPx(DialSizes.selectorSize)
                val half = 2f
                // The selector radius is half its pixel size, and the same radius is used for
                // every circle drawn at the selector.
                val selectorRadius = selectorSize / half
                val colors = argument as PickerColors
                val selectorColor = colors.selectorColor
                // The black circle is drawn before the content, then the content, and then the
                // coloured selector on top of it.
                CanvasScope.drawCircle(scope, ColorConstants.black, selectorRadius, center, 0, 56)
                scope.drawContent()
                CanvasScope.drawCircle(scope, selectorColor, selectorRadius, center, 11, 56)
                val trackWidth = scope.toPx(DialSizes.trackWidth)
                // The handle end is the selector center moved by radius times (cos, sin) of the
                // selector angle, in radians; at angle 0 this is center plus (radius, 0).
                val handleEnd = OffsetValue.plus(
                    center,
                    q0_2.l(
                        Math.cos((dial.selectorAngle.currentValue() as Number).toFloat().toDouble()).toFloat() * selectorRadius,
                        Math.sin((dial.selectorAngle.currentValue() as Number).toFloat().toDouble()).toFloat() * selectorRadius
                    )
                )
                val canvas = scope.canvasScope
                // The track runs from a point derived from the canvas size to the handle end, and
                // a small circle of half the center size is drawn at that same point.
                CanvasScope.drawLine(scope, selectorColor, J_2.M(canvas.size()), handleEnd, trackWidth, 0, 3, 240)
                CanvasScope.drawCircle(scope, selectorColor, scope.toPx(DialSizes.centerSize) / half, J_2.M(canvas.size()), 0, 120)
                // The selected-content colour circle is drawn last, so it sits above the track and
                // the selector.
                CanvasScope.drawCircle(scope, colors.selectedContentColor, selectorRadius, center, 4, 56)
                Unit
            }

            7 -> {
                // Only ON_RESUME does anything; other lifecycle events are ignored.
                if (input as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val tracker = owner as AccessibilityStateTracker
                    val manager = argument as AccessibilityManager
                    // Each state is seeded with the manager's current value before its listener is
                    // added, so the state is correct even if no change event arrives later.
                    tracker.enabledState.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(tracker)
                    val touchExploration = tracker.touchExplorationListener
                    if (touchExploration != null) {
                        touchExploration.state.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchExploration)
                    }
                    // Listening for enabled services is registered only on API level 33 and above,
                    // and only when a services listener exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val services = tracker.servicesListener
                        if (services != null) {
                            services.state.value = AccessibilityStateTracker.hasEnabledServices(manager)
                            ServicesListenerRegistrar.register(manager, ListenerAdapters.wrap(services))
                        }
                    }
                }
                Unit
            }

            8 -> {
                // Looks up the item at the given index and passes both to the owner action; an
                // index out of range throws from List.get.
                val index = (input as Number).toInt()
                val item = (argument as List<*>)[index]
                (owner as IndexedItemAction).invoke(index, item)
            }

            9 -> {
                // Removes a pending frame awaiter under the clock's lock, so the removal cannot
                // interleave with the clock walking or resuming its awaiters.
                val clock = owner as FrameClock
                val continuation = argument as PendingContinuation
                synchronized(clock.lock) {
                    @Suppress("UNCHECKED_CAST")
                    (clock.awaiters as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }

            10 -> {
                // Shutdown handler for the recompose loop: it records the close cause and moves
                // the state to ShutDown while holding stateLock.
                var cause = input as Throwable?
                val loop = owner as RecomposeLoop
                synchronized(loop.stateLock) {
                    var closeCause = argument as Throwable?
                    if (closeCause != null) {
                        if (cause != null) {
                            // A cancellation cause is dropped so that it is not attached as noise;
                            // any other cause is added as suppressed to the captured close cause.
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                Throwables.addSuppressed(closeCause, cause)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    // When no close cause was captured, null is stored and any incoming cause is
                    // discarded.
                    loop.closeCause = closeCause
                    loop.loopState.updateState(null, LoopState.ShutDown)
                }
                Unit
            }

            11 -> {
                val command = input as TextEditOp
                // Formats one edit command for a debug listing: " > " marks the command that is
                // the same instance as the owner, and three spaces keep the other lines aligned.
                val builder = StringBuilder(if ((owner as TextEditOp?) === command) " > " else "   ")
                // Committed and composing text are reported by length only, so the text content
                // never appears in the output.
                val description = when (command) {
                    is CommitTextOp ->
                        "CommitTextCommand(text.length=" + command.annotatedString.text.length +
                                ", newCursorPosition=" + command.newCursorPosition + ')'

                    is SetComposingTextOp ->
                        "SetComposingTextCommand(text.length=" + command.annotatedString.text.length +
                                ", newCursorPosition=" + command.newCursorPosition + ')'

                    is SetComposingRegionOp -> command.toString()
                    is DeleteSurroundingTextOp -> command.toString()
                    is DeleteSurroundingTextInCodePointsOp -> command.toString()
                    is SetSelectionOp -> command.toString()
                    is FinishComposingTextOp -> "FinishComposingTextCommand()"
                    is DeleteAllOp -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                // Returns the formatted line as a String rather than Unit.
                builder.append(description).toString()
            }

            12 -> {
                // Same index-to-item dispatch as the list case, but it reads from an observable
                // list.
                val index = (input as Number).toInt()
                val item = (argument as ObservableList).get(index)
                (owner as IndexedItemAction).invoke(index, item)
            }

            13 -> {
                val context = input as Context
                // Uses the fragment's inflater when there is a fragment, otherwise one made from
                // the context.
                val fragment = owner as androidx.fragment.app.E_2?
                val inflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                val layout = FrameLayout(context)
                // The new FrameLayout is passed only as the parent for layout parameters;
                // attachToRoot is false, so the inflated root is not added to it.
                val binding = (argument as BindingInflater).inflate(inflater, layout, false) as ItemBinding
                val root = binding.root
                // The binding is stored as a tag on its root view so that it can be found again
                // from the view.
                root.setTag(2131296358, binding)
                root
            }

            14 -> {
                // The input chain comes first and the argument chain is appended after it;
                // modifier order affects the result, so swapping them changes behaviour.
                val combined = (input as ModifierChain).then(argument as ModifierChain)
                (owner as ModifierHost).applyModifier(combined)
                Unit
            }

            15 -> {
                val builder = input as OptionsBuilder
                val animations = NavLambdas.defaultAnimations
                val anim = AnimBuilder()
                // Both animations are reset to -1 before the default animation block runs, so any
                // animation the block does not set stays -1.
                anim.enter = -1
                anim.exit = -1
                animations.invoke(anim)
                val enter = anim.enter
                val options = builder.options
                options.enterAnim = enter
                options.exitAnim = anim.exit
                val destination = owner as Destination
                // Pop-up-to is added only for graph destinations, and only when none of the
                // visited items equals the current destination's parent.
                if (destination is DestinationGraph) {
                    val iterator = m_2.C(destination).iterator()
                    // pop up to the graph's start destination unless the current destination's parent is in the hierarchy
                    while (true) {
                        val hasNext = iterator.hasNext()
                        val controller: Controller = argument as HostController
                        if (!hasNext) {
                            val graph = controller.graph()
                            // The target is the last element of the sequence generated from the
                            // controller's graph by the start-destination step, and its id is
                            // passed to popUpTo.
                            val start = SequenceTerminals.last(SequenceSources.generate(graph, NavLambdas.startDestinationStep)) as Destination
                            builder.popUpTo(start.id, NavLambdas.popUpToOptions)
                            break
                        }
                        val visited = iterator.next() as Destination
                        val current = controller.currentDestination()
                        if (visited == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }

            16 -> {
                // Sets the position provider before show so the popup is placed with it, then
                // returns a disposable for the caller to hold.
                val popup = owner as PopupLayout
                popup.setPositionProvider(argument as PositionProvider)
                popup.show()
                PopupDisposable()
            }

            17 -> {
                val scope = input as PlacementScope
                val zIndex = (argument as ZIndexModifier).zIndex
                val placeable = owner as Placeable
                val origin = m_2.b(0, 0)
                // The placeable is marked as placed in this scope before placeAt is called with
                // the captured z-index.
                PlacementScope.markPlaced(scope, placeable)
                placeable.placeAt(IntPairValue.plus(origin, placeable.position), zIndex, null)
                Unit
            }

            18 -> {
                // Completion handler that copies a job's outcome into a future: cancellation
                // cancels the future and any other throwable fails it.
                val cause = input as Throwable?
                val completer = owner as FutureCompleter
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    val deferred = argument as DeferredJob
                    // Reads the job's raw state; with no cause the job is expected to be complete
                    // already.
                    val state = JobBase.stateUpdater.get(deferred)
                    if (state is IncompleteState) {
                        // An incomplete state or a failed state throws here instead of setting a
                        // value, so the future is left unset in those cases.
                        throw IllegalStateException("This job has not completed yet")
                    }
                    if (state is FailedState) {
                        throw state.cause
                    }
                    // A successful state is unboxed before being set as the future's value.
                    completer.set(Builders.unboxState(state))
                }
                Unit
            }

            19 -> {
                val index = (input as Number).toInt()
                val item = (argument as List<*>)[index]
                (owner as IndexedItemAction).invoke(index, item)
            }

            20 -> {
                val result = input as ActivityOutcome
                // A result code of -1 goes to the login client along with the result data; any
                // other code finishes the captured activity.
                if (result.resultCode == -1) {
                    val loginClient = (owner as com.facebook.login.t_2).g()
                    RuntimeChecks.requireInitialized()
                    loginClient.i(com.facebook.t_2.i, result.resultCode, result.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
                Unit
            }

            21 -> {
                // Chooses the animation spec for a content size change between the segment's
                // initial and target states.
                val segment = input as TransitionSegment
                val scope = owner as ContentScope
                val initial = segment.initialState()
                val sizes = scope.targetSizes
                val initialSize = sizes.get(initial) as ReadableState?
                val fromSize = if (initialSize != null) (initialSize.value as IntSizeValue).packed else 0L
                val targetSize = sizes.get(segment.targetState()) as ReadableState?
                var toSize = 0L
                if (targetSize != null) {
                    toSize = (targetSize.value as IntSizeValue).packed
                }
                val transform = (argument as SizeModifier).sizeTransform.value as SizeTransformSpec?
                if (transform != null) {
                    val spec = (transform as DefaultSizeTransform).sizeAnimationSpec
                        .invoke(IntSizeValue(fromSize), IntSizeValue(toSize)) as FiniteSpec?
                    if (spec != null) {
                        // A spec produced by the size transform wins; when there is none, the
                        // default spring below is used.
                        return spec
                    }
                }
                // no size transform or no spec from it: fall back to a default spring
                AnimationSpecs.springDefault(0.0f, 0.0f, null, 7)
            }

            22 -> {
                // Launches the observer block undispatched, so it starts running on the caller's
                // thread until its first suspension.
                val start = StartMode.UNDISPATCHED
                val controller = argument as TransitionController
                val block = ObserveBlock(controller, null)
                Builders.launch(owner as ContextScope, null, start, block, 1)
                // Returns a disposable that does nothing; disposing it does not cancel the
                // launched job.
                NoOpDisposable()
            }

            23 -> {
                val controller = owner as TransitionController
                val pending = controller.pending
                val entry = argument as TransitionEntry
                // Adds the entry to the controller's pending list and returns a RemoveOnDispose
                // built from the same controller and entry.
                pending.add(entry)
                RemoveOnDispose(1, controller, entry)
            }

            24 -> {
                val scope = input as ContentDrawScope
                // The content is drawn first and the outline path is drawn with the captured brush
                // on top of it.
                scope.drawContent()
                CanvasScope.drawPath(scope, (owner as GenericOutline).path, argument as BrushSpec, 0.0f, null, 60)
                Unit
            }

            25 -> {
                val scope = input as ContentDrawScope
                scope.drawContent()
                // Same overlay as the outline case, but the path is the captured shape path
                // itself.
                CanvasScope.drawPath(scope, owner as ShapePath, argument as BrushSpec, 0.0f, null, 60)
                Unit
            }

            26 -> {
                val request = argument as Request
                (owner as RequestQueue).remove(request)
                Unit
            }

            27 -> {
                val event = input as MotionEvent
                val actionMasked = event.actionMasked
                val filter = argument as TouchInteropFilter
                // onTouchEvent is lateinit: reading it before it is assigned throws
                if (actionMasked == 0) {
                    // For actionMasked 0 the filter's boolean result becomes dispatch state 2 when
                    // handled and 3 otherwise; other actions are forwarded and their result is
                    // ignored.
                    val state = if (filter.onTouchEvent.invoke(event) as Boolean) 2 else 3
                    (owner as TouchState).dispatchState = state
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                Unit
            }

            28 -> {
                (owner as HandlerRegistration).queue.discard(argument as DragRequest)
                Unit
            }

            else -> {
                val change = input as PointerChange
                val tracker = owner as androidx.camera.core.streamsharing.h_2
                // Drag end: the final pointer change is added to the tracker before the velocity
                // is computed.
                VelocityTracking.addPointerInputChange(tracker, change)
                val configurationKey = PlatformLocals.viewConfiguration
                val dragNode = argument as DragNode
                val maxFling = (CompositionLocals.currentValueOf(dragNode, configurationKey) as ViewConfig).maxFlingVelocity()
                // The view configuration's maximum fling velocity is used as the limit for both
                // axes.
                val maximumVelocity = r_2.E(maxFling, maxFling)
                // The limit must be positive on both axes; a non-positive or NaN value fails
                // through throwIllegalArgument.
                if (!(Velocities.x(maximumVelocity) > 0.0f) || !(Velocities.y(maximumVelocity) > 0.0f)) {
                    RuntimeChecks.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + Velocities.describe(maximumVelocity)
                    )
                }
                val maxX = Velocities.x(maximumVelocity)
                val xAxis = tracker.e as AxisTracker
                // Each axis velocity is computed against its own axis limit, and the two results
                // are combined into one velocity.
                val velocityX = xAxis.calculateVelocity(maxX)
                val maxY = Velocities.y(maximumVelocity)
                val yAxis = tracker.i as AxisTracker
                val velocity = r_2.E(velocityX, yAxis.calculateVelocity(maxY))
                // reset both axis trackers and the last event time
                u_2.o(xAxis.samples, null)
                xAxis.index = 0
                u_2.o(yAxis.samples, null)
                yAxis.index = 0
                tracker.d = 0L
                val channel = dragNode.eventChannel
                if (channel != null) {
                    // A NaN component is sent as 0, so an axis with too little data reports no
                    // motion, and nothing is sent when the node has no event channel.
                    DragDefaults.noOp
                    val stopVelocity = r_2.E(
                        if (Velocities.x(velocity).isNaN()) 0.0f else Velocities.x(velocity),
                        if (!Velocities.y(velocity).isNaN()) Velocities.y(velocity) else 0.0f
                    )
                    // trySend does not wait, so the stop event may not be delivered.
                    channel.trySend(DragStopped(stopVelocity))
                }
                Unit
            }
        }
    }
}
