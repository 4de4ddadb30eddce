package app.analytics

/** A native ad's click callback that does nothing; [kind] tells the call sites apart. */
@Suppress("UNUSED_PARAMETER")
fun AdEvent(kind: Int): () -> Unit = {}
