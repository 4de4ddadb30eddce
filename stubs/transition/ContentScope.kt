// Compose animation's AnimatedContentScope under the name transition.ContentScope.
package transition

import androidx.compose.animation.AnimatedContentScope

typealias ContentScope = AnimatedContentScope
