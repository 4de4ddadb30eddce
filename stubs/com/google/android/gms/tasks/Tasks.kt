// Stand-in for Google Play services tasks (not served): a Task completes once with a result or
// an exception and then runs its listeners, at once if it has already completed.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> internal constructor() {
    private val listeners = ArrayList<(Task<T>) -> Unit>()
    var isComplete = false
        private set
    /**
     * Null while pending or failed; Play services' getResult throws in those cases instead.
     */
    var result: T? = null
        private set
    var exception: Exception? = null
        private set
    val isSuccessful get() = isComplete && exception == null

    internal fun complete(value: T?, error: Exception?): Boolean {
        val toRun = synchronized(this) {
            if (isComplete) return false
            result = value
            exception = error
            isComplete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it(this) }
        return true
    }

    /**
     * Listeners run at once on the thread that completes or adds them, unlike Play services, which
     * runs listeners without an executor on the main thread.
     */
    private fun listen(listener: (Task<T>) -> Unit): Task<T> {
        val now = synchronized(this) { isComplete.also { if (!it) listeners += listener } }
        if (now) listener(this)
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = listen { listener.onComplete(it) }

    fun addOnFailureListener(listener: OnFailureListener) = listen { t -> t.exception?.let(listener::onFailure) }
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) = check(task.complete(result, null)) { "Task is already complete" }

    fun trySetResult(result: T?) = task.complete(result, null)

    fun setException(e: Exception) = check(task.complete(null, e)) { "Task is already complete" }
}

object Tasks {
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(callable.call())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }
}
