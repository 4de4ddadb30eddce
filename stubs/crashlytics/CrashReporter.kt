// Stand-in for Firebase Crashlytics (not served): only its data-collection arbiter, whose choice
// is kept as the real one keeps it.
package crashlytics

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class CrashReporter(context: Context) {
    val core = Core(context)

    class Core(context: Context) {
        val arbiter = DataCollectionArbiter(context)
    }
}

class DataCollectionArbiter(context: Context) {
    val preferences: Any = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
    var readFromManifest = true
    var collectionEnabled: Boolean? = null
    val taskLock = Any()
    var taskResolved = false
    var enabledTask: TaskCompletionSource<*> = TaskCompletionSource<Any?>()

    /**
     * Null counts as off in this stub, where Crashlytics falls back to the app-wide default.
     */
    fun isCollectionEnabled() = collectionEnabled == true
}
