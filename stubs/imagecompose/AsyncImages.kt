// Coil's compose images under the names imagecompose.*: SubcomposeAsyncImage and AsyncImage in
// their compiled form, the loader and the slot scopes and states.
package imagecompose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.imageLoader

typealias ImageScope = SubcomposeAsyncImageScope
typealias ImageLoadingState = AsyncImagePainter.State.Loading
typealias ImageFailureState = AsyncImagePainter.State.Error

val SubcomposeAsyncImageScope.boxScope: BoxScope get() = this

/** BoxScope.matchParentSize() */
fun BoxScope.fillModifier() = Modifier.matchParentSize()

/** The model, state transform and loader of an AsyncImage. */
class ImageRequestSpec(val model: Any?, val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State, val loader: ImageLoader)

object ImagePlacement {
    val standard = Alignment.Center
}

object LoaderKeys {
    val defaultKey: Any? = null
}

object AsyncImages {
    val defaultTransform = AsyncImagePainter.DefaultTransform

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rememberLoader(key: Any?, composer: Composer): ImageLoader {
        val body: @Composable () -> ImageLoader = { LocalContext.current.imageLoader }
        return (body as Function2<Composer, Int, ImageLoader>)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun subcomposeImage(model: Any?, modifier: Modifier, loading: Any, error: Any, contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            SubcomposeAsyncImage(
                model = model,
                contentDescription = null,
                modifier = modifier,
                loading = loading as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit,
                error = error as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit,
                contentScale = contentScale,
            )
        }
        (body as Function2<Composer, Int, Unit>)(composer, 0)
    }

    /**
     * placement, onState, colorFilter, filterQuality, clip and the spec's transform are ignored,
     * so Coil's AsyncImage uses its own defaults for them, such as the default transform, no state
     * callback and no colour filter.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderImage(
        spec: ImageRequestSpec, modifier: Modifier, placement: Alignment, onState: Any?, alignment: Alignment,
        contentScale: ContentScale, alpha: Float, colorFilter: Any?, filterQuality: Int, clip: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            AsyncImage(spec.model, null, spec.loader, modifier, alignment = alignment, contentScale = contentScale, alpha = alpha)
        }
        (body as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
