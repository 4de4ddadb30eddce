// Compose animation's AnimatedContentTransitionScope over navigation entries under the name
// animation.TransitionScope.
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>
