// Navigation's classes under their renamed names (R2).
package R2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

typealias K_2 = NavHostController
typealias n_2 = NavBackStackEntry
typealias H_2 = NavGraphBuilder
