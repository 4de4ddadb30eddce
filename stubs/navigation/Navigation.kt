// Navigation's classes under the names navigation.*.
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

typealias NavEntry = NavBackStackEntry
typealias NavigationHost = NavHostController
typealias ScreenNavigator = NavHostController
