package app.ui.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/** Navigation with built options, as the uninstall screen's buttons call it. */
object NavigationRoutes {
    /**
     * [route] must be a route the graph knows, or navigate throws.
     */
    fun navigate(navController: NavHostController, route: Any, options: NavOptions) = navController.navigate(route, options)
}
