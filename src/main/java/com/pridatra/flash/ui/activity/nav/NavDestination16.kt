/*
 * Shows the actions content for a navigation destination after obtaining an ActionsViewModel, a
 * local alias for PhotoViewModel. The owner of that model depends on whether the destination sits
 * in a nested graph: with no parent route it comes from LocalViewModelStoreOwner, otherwise from
 * the parent graph's back-stack entry. The resolved model and the controller then go to
 * ActionsNavigation.show.
 */
package com.pridatra.flash.ui.activity.nav

import app.ui.actions.PhotoViewModel as ActionsViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.facebook.applinks.ActionsNavigation
import com.facebook.internal.ViewModelFactories
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ComposeViewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination16(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val routePattern = backStackEntry.destination.parent?.route

        // Scoped to the parent graph's entry when the destination has a parent graph.
        val viewModel = if (routePattern == null) {
            // checkNotNull throws IllegalStateException with this message when the composition
            // provides no owner.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            val factory = ViewModelFactories.create(owner)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, owner, factory, extras)
        } else {
            // remember keyed on the entry repeats the back-stack lookup only when a different
            // entry arrives; getBackStackEntry throws IllegalArgumentException if the route is not
            // on the back stack.
            val parent = remember(backStackEntry) { navController.getBackStackEntry(routePattern) }
            val factory = ViewModelFactories.create(parent)
            val extras = if (parent != null) parent.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, parent, factory, extras)
        }


        ActionsNavigation.show(navController, viewModel)
    }
}
