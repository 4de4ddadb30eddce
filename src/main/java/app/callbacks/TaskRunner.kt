/*
 * Dispatches one deferred action, chosen by an integer code, against a single target object, so
 * that many unrelated callbacks can share one Runnable type. The constructor fixes both values,
 * and run() casts target to the type that the chosen branch expects; if the target does not match,
 * the cast throws a ClassCastException. The class keeps no state of its own beyond target and
 * kind, so any effect of running it twice depends on the target. Codes 0 through 28 each have a
 * branch, and any other value goes to the final branch.
 */
package app.callbacks

import app.camera.ImageCaptureTask
import app.camera.ItemProcessor
import app.camera.ModelBinding
import app.camera.TimedAction
import app.model.ModelController
import app.events.UiEvent
import app.data.DataLoader
import app.surface.DeferrableSurface
import app.surface.TypeRenderer
import app.input.InputCommand
import app.input.TextInputSession
import app.ads.AdHandle
import app.ads.AdPlayer
import app.ads.AdPlayerMap
import app.ads.AdRequest
import app.ads.InterstitialAdManager
import app.util.SimpleAction
import app.pipeline.PrimitiveSetTypes
import app.pipeline.PipelineStage
import app.completion.Completer
import app.completion.CameraInfoFuture
import app.sync.SyncHolder
import app.sync.SyncSignal
import app.base.ValueRef
import app.dispatch.TaggedHolder
import app.holder.PipelineHolder
import app.render.ComposeHelpers
import app.sensor.IconButton
import app.tasks.DispatchRunnable
import app.background.BackgroundController
import app.widget.WidgetCallback
import app.widget.WidgetController
import app.misc.DeferredAction
import app.config.ConfigState

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.j0_2

import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFd1gSDK
import com.appsflyer.internal.AFe1qSDK

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class TaskRunner(val target: Any?, val kind: Int) : Runnable {

    /**
     * Each branch reads or changes only the target it casts, so the order in which separate
     * TaskRunner instances run decides the order of their side effects.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The completer is completed with null and then cleared, so a second run of this
                // runner finds it null and does nothing.
                val owner = target as CompletionHolder
                val future = owner.completer
                if (future != null) {
                    future.set(null)
                    owner.completer = null
                }
            }

            1 -> {
                val owner = target as ItemProcessor
                // Every step runs under owner.lock, so clearing pendingTask and taking pendingItem
                // happen together for other code that locks the same object.
                synchronized(owner.lock) {
                    owner.pendingTask = null
                    val pending = owner.pendingItem
                    if (pending != null) {
                        // The field is cleared before process() is called, so the item is handed
                        // over exactly once even if process() queues new work.
                        owner.pendingItem = null
                        owner.process(pending)
                    }
                }
            }

            2 -> {
                val owner = target as TimedAction
                owner.fire()
            }

            3 -> {
                val owner = target as ModelBinding
                val ev = (owner.model as ModelController).currentEvent as UiEvent?
                ev?.let {
                    val event = it.state
                    // This check runs before the flags are read or changed, so the event state is
                    // only changed where that helper allows it.
                    ComposeHelpers.checkMainThread()
                    // This return leaves run() itself; an event that is already done or handled is
                    // left as it is.
                    if (event.done || event.handled) {
                        return
                    }
                    // Setting handled makes the next run of this branch return early for the same
                    // event.
                    event.handled = true
                }
            }

            4 -> {
                val owner = target as DataLoader
                DataLoader.resume(owner)
            }

            5 -> {
                val owner = target as BackgroundController
                val host = owner.targets
                val state = owner.active
                // Both the primary and the secondary target get the same active value read from
                // the owner.
                host.primary.setActive(state)
                host.secondary.setActive(state)
            }

            6 -> {
                val owner = target as WidgetCallback
                // The controller is switched off only when its state is exactly 4; in any other
                // state nothing changes.
                if (owner.controller.state == 4) {
                    owner.controller.setActive(false)
                }
            }

            7 -> {
                val owner = target as SyncHolder
                // The controller resumes only from state 9; in any other state this branch does
                // nothing.
                if ((owner.content as WidgetController).state == 9) {
                    (owner.content as WidgetController).resume()
                }
            }

            8 -> {
                val owner = target as CameraInfoFuture
                // Passing true asks for cancellation even if the work is already running.
                owner.cancel(true)
            }

            9 -> {
                val owner = target as TextInputSession
                // The pending runnable is cleared first, so the owner sees no queued runnable
                // while the commands are being drained.
                owner.pendingRunnable = null
                val checkStarted = ValueRef(0)
                val checkRestarted = ValueRef(0)
                val jobs = owner.commands
                val size = jobs.size
                // Both refs start at 0, which is neither true nor false, until a command with
                // ordinal 0 or 1 sets them. For example, ordinal 0 followed by a command of
                // ordinal 2 or 3 that is not ShowKeyboard leaves checkStarted true and
                // checkRestarted false.
                if (size > 0) {
                    // Commands are matched by ordinal; once input is stopped,
                    // later show/hide commands no longer change visibility.
                    for (i in 0 until size) {
                        val command = jobs.items[i] as InputCommand
                        when (command.ordinal) {
                            0 -> {
                                checkStarted.value = true
                                checkRestarted.value = true
                            }
                            1 -> {
                                checkStarted.value = false
                                checkRestarted.value = false
                            }
                            2, 3 -> {
                                if (checkStarted.value != false) {
                                    checkRestarted.value = command == InputCommand.ShowKeyboard
                                }
                            }
                        }
                    }
                }
                // All queued commands are dropped once they have been read, so each batch is
                // applied once.
                jobs.clear()
                // When the last start or stop command was a start, input is restarted before the
                // keyboard call below is made.
                if (checkStarted.value == true) {
                    val bridge = owner.bridge
                    val imm = bridge.inputMethodManager.getValue() as InputMethodManager
                    imm.restartInput(bridge.view as View)
                }
                (checkRestarted.value as Boolean?)?.let {
                    val bridge = owner.bridge
                    // When the result is true, B() is called on the nested j0_2; otherwise s() is
                    // called.
                    if (it) {
                        ((bridge.keyboardHost as j0_2).e as j0_2).B()
                    } else {
                        ((bridge.keyboardHost as j0_2).e as j0_2).s()
                    }
                }
                // When the last start or stop command was a stop, input is restarted after the
                // keyboard call instead.
                if (checkStarted.value == false) {
                    val bridge = owner.bridge
                    val imm = bridge.inputMethodManager.getValue() as InputMethodManager
                    imm.restartInput(bridge.view as View)
                }
            }

            10 -> {
                val owner = target as AdHandle
                owner.close()
            }

            11 -> {
                val owner = target as InterstitialAdManager
                // The ready flag is set before refresh(), so the refresh already sees the manager
                // as ready.
                owner.ready = true
                owner.refresh()
            }

            12 -> {
                val owner = target as ImageCaptureTask
                owner.start()
            }

            13 -> {
                val owner = target as DeferrableSurface
                owner.release()
            }

            14 -> {
                val owner = target as PipelineHolder
                // If the map is null, the safe calls skip the whole loop; otherwise release() is
                // called on every player in it.
                val m = owner.players as AdPlayerMap?
                @Suppress("UNCHECKED_CAST")
                (m?.values as Collection<AdPlayer>?)?.forEach { player -> player.release() }
            }

            15 -> {
                val owner = target as ConfigState
                // As in code 11, ready is set first so that refresh() sees it.
                owner.ready = true
                owner.refresh()
            }

            16 -> {
                val owner = target as ModelController
                // This is the same release loop as code 14, but it reads the players from a
                // ModelController.
                val m = owner.players as AdPlayerMap?
                @Suppress("UNCHECKED_CAST")
                (m?.values as Collection<AdPlayer>?)?.forEach { adPlayer -> adPlayer.release() }
            }

            17 -> {
                val owner = target as SimpleAction
                owner.invoke()
            }

            18 -> {
                val owner = target as SimpleAction
                owner.invoke()
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as () -> Unit
                fn.invoke()
            }

            20 -> {
                val holder = target as TaggedHolder
                val c = holder.extra as PrimitiveSetTypes
                // A finished setup is not retried, so a late run of this runner does nothing.
                if (!c.done) {
                    IconButton.log("Recorder", "Retry setupVideo #${c.retryCount}")
                    val recorder = c.recorder
                    val fut = recorder.startSetup()
                    // The new DispatchRunnable, with kind 10, runs on the recorder's executor once
                    // the setup future completes.
                    fut.addListener(
                        DispatchRunnable(c, c.sourceSpec, c.targetSpec, 10),
                        recorder.executor
                    )
                }
            }

            21 -> {
                val owner = target as PipelineStage
                owner.advance()
            }

            22 -> {
                val owner = target as AdRequest
                val l = owner.completer as Completer
                // The completer is completed with null, so whoever waits on it gets no value.
                l.set(null)
            }

            23 -> {
                val owner = target as SyncSignal
                owner.signal()
            }

            24 -> {
                val owner = target as DeferredAction
                owner.execute()
            }

            25 -> {
                val owner = target as TypeRenderer
                owner.render()
            }

            26 -> {
                val owner = target as AFe1qSDK
                owner.getCurrencyIso4217Code()
            }

            27 -> {
                val owner = target as AFd1gSDK
                AFb1tSDK.b(owner)
            }

            28 -> {
                val owner = target as AFd1bSDK
                AFd1bSDK.d(owner)
            }

            else -> {
                // This branch handles every code outside 0 to 28, so an unexpected kind still
                // casts target to f_2.
                val owner = target as com.facebook.f_2
                owner.a()
            }
        }
    }
}
