package app.coroutines

import androidx.lifecycle.Z_2
import androidx.lifecycle.f0_2
import logging.AppLogs
import app.prefs.AppPrefs
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleObserver

open class BaseViewModel : f0_2(), LifecycleObserver,
    CoroutineScope {

    lateinit var prefUtils: AppPrefs

    /**
     * Everything launched here runs on the main dispatcher with no parent Job of this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    val TAG = this.javaClass.simpleName

    // keep all you jobs
    val jobs: MutableList<Job> = mutableListOf()

    init {
        AppLogs.tag(TAG)
        AppLogs.debug(": init $TAG")
    }

    /**
     * clear all coroutines jobs when this class is destroyed
     * */

    override fun e() {
        Z_2.g(this).cancel()
        AppLogs.tag(TAG)
        AppLogs.info("onDestroy")
        // The jobs have no parent here, so each is cancelled before the list is emptied.
        jobs.toList().forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * tryCatch function that will try to complete all suspend job
     *
     * and get exception if have exception else try to execute it properly
     * */

    fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        finalBlock: (suspend CoroutineScope.() -> Unit)? = null,
        handleCancellationExceptionManually: Boolean = true
    ) {
        val job = launchBlock {
            runTryCatch(
                tryBlock,
                catchBlock,
                { finalBlock?.invoke(this) },
                handleCancellationExceptionManually
            )
        }

        jobs.add(job)

        // Removes the job however it completes, so jobs holds only running work.
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    private suspend fun runTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)?,
        finalBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean
    ) {
        try {
            // The nested scope makes the try wait for children launched by tryBlock, and their
            // failures arrive here.
            coroutineScope {
                tryBlock()
            }
        } catch (e: Throwable) {
            // With the flag false, cancellation is rethrown so the coroutine ends cancelled; with
            // the default true it goes to catchBlock and is swallowed.
            if (e is CancellationException && !handleCancellationExceptionManually) {
                throw e
            } else {
                //If not specified, all Throwables will be directed to catchBlock
                coroutineScope {
                    catchBlock?.invoke(this, e)
                }
            }
        } finally {
            //Module Completion can be handled in this function
            coroutineScope {
                finalBlock()
            }
        }
    }
}

private fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        block()
    }
