// Renamed name of androidx.core's bundleOf, handed on to it.
package app.openad

import androidx.core.os.bundleOf

fun OpenAdExtras(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
