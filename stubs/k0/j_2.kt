// Compose animation's AnimatedContentScope under its renamed name (k0.j_2).
package k0

import androidx.compose.animation.AnimatedContentScope

typealias j_2 = AnimatedContentScope
