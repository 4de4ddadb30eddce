package app.ads

/**
 * One ad unit: its id (left encoded as it comes) and the name its events carry. A unit without an
 * id is not requested.
 */
class AdUnit(@JvmField val id: String, @JvmField val name: String) {
    /**
     * The JVM name keeps this getter from clashing with the isEnabled() function below.
     */
    @get:JvmName("enabled")
    val isEnabled: Boolean get() = id.isNotEmpty()

    val adUnitId: String get() = id
    val eventName: String get() = name

    fun id() = id
    fun adUnitId() = id
    fun isEnabled() = isEnabled
    fun isAvailable() = isEnabled
}
