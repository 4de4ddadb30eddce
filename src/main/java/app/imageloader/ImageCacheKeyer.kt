/*
 * Builds a cache key from a Uri; android.resource URIs get the night-mode bits of uiMode appended,
 * so day and night variants never share a key.
 */
package app.imageloader

import android.content.res.Configuration
import android.net.Uri
import app.dispatch.PrimitiveSetTypes

class ImageCacheKeyer : CacheKeyer {
    override fun key(data: Any, options: PrimitiveSetTypes): String =
        (data as Uri).run {
            if (scheme == "android.resource") {
                "$this-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            } else {
                toString()
            }
        }
}
