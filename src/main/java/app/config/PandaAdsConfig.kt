package app.config

/**
 * The ads module's config: [callback] for its events, the activities that may show a resume ad,
 * and the test devices' ids.
 */
class PandaAdsConfig(
    val callback: () -> Unit,
    val resumeActivities: List<Class<*>>,
    val testDevices: List<String>,
) {
    /** AppsFlyer is started only when this is set. */
    var appsFlyerConfig: Any? = null

    /** Activities whose resume never shows an ad. */
    var resumeDisabledActivities: List<Class<*>> = emptyList()

    /** The resume ad's units as (name, id) pairs, ids encoded; none are named at the app's start. */
    var resumeAdIds: Array<Pair<String, String>> = emptyArray()

    /** The label that ad events carry. */
    var label: String? = null
}
