package app.analytics

/** A native ad's click callback that does nothing; [kind] tells the call sites apart. */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEvent(kind: Int): () -> Unit = {}
