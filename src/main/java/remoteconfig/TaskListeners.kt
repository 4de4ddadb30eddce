/*
 * Logs the outcome of two kinds of Task. A completed token request is tagged with its owner's
 * class name, and a failed remote-config fetch is logged with its role.
 */
package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import logging.AppLogs

/** Role 10: logs the messaging token when its request completes. Role 11: logs a failed fetch. */
class TaskListeners(private val owner: Any, private val role: Int) : OnCompleteListener<String>, OnFailureListener {
    override fun onComplete(task: Task<String>) {
        // The tag comes from the owner's runtime class, so each owner logs under its own simple
        // name.
        AppLogs.tag(owner.javaClass.simpleName)
        if (task.isSuccessful) AppLogs.debug("token: ${task.result}") else AppLogs.error("token failed: ${task.exception}")
    }

    override fun onFailure(e: Exception) {
        AppLogs.tag("RemoteConfigManager")
        AppLogs.error("fetchRemoteConfig: failed ${e.message} (role $role)")
    }
}
