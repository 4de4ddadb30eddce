// Stand-in for Firebase Remote Config (not served; no server here): a fetch answers from the
// defaults set on the config, and activation makes them the values that are read.
package remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfigProvider(@Suppress("UNUSED_PARAMETER") context: Context) {
    private val configs = HashMap<String, RemoteConfig>()

    fun get(namespace: String): RemoteConfig = synchronized(configs) { configs.getOrPut(namespace) { RemoteConfig() } }
}

class RemoteConfig {
    val executor: Executor = Executors.newSingleThreadExecutor()
    var settings: RemoteConfigSettings? = null
    val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    val all: Map<String, String> get() = synchronized(active) { HashMap(active) }

    /**
     * Settings' timeout and fetch interval are never read here; Firebase applies them to its
     * server fetch.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        executor.execute {
            val changed = synchronized(active) { (active != defaults).also { active.clear(); active.putAll(defaults) } }
            source.setResult(changed)
        }
        return source.task
    }
}

class RemoteConfigSettingsBuilder {
    var fetchTimeoutSeconds = 60L
    var minimumFetchIntervalSeconds = 0L
}

class RemoteConfigSettings(builder: RemoteConfigSettingsBuilder) {
    val fetchTimeoutSeconds = builder.fetchTimeoutSeconds
    val minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds
}

/** setConfigSettingsAsync's body: role 0 puts [settings] on [config]. */
class SettingsCallable(private val role: Int, private val config: RemoteConfig, private val settings: RemoteConfigSettings) :
    Callable<Void?> {
    override fun call(): Void? {
        if (role == 0) config.settings = settings
        return null
    }
}
