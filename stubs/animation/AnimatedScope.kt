// Compose animation's AnimatedContentScope under the name animation.AnimatedScope.
package animation

import androidx.compose.animation.AnimatedContentScope

typealias AnimatedScope = AnimatedContentScope
