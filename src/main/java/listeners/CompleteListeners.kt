package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.t_2
import logging.AppLogs
import remoteconfig.RemoteConfig

/**
 * Role 6: when fetchAndActivate finishes, the active values go into the manager's preferences
 * (whole numbers as longs, the rest as strings) and the manager's fetched state turns true.
 */
@Suppress("UNUSED_PARAMETER")
class CompleteListeners(role: Int, private val manager: t_2, private val config: RemoteConfig) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // On failure nothing is written, but the fetched state below still turns true, so nothing
        // waiting on it hangs.
        if (task.isSuccessful) {
            val editor = manager.b.edit()
            for ((key, value) in config.all) {
                // For example, "30" is stored as the long 30, while "1.5" and "true" are stored as
                // strings.
                value.toLongOrNull()?.let { editor.putLong(key, it) } ?: editor.putString(key, value)
            }
            editor.apply()
        }
        AppLogs.tag("RemoteConfigManager")
        AppLogs.debug("fetchRemoteConfig: done, successful=${task.isSuccessful}")
        manager.c.value = true
    }
}
