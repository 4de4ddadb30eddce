// Navigation's classes under the names routing.*.
package routing

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

typealias NavEntry = NavBackStackEntry
typealias NavigationHost = NavHostController
