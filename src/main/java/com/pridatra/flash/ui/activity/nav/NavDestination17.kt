/*
 * Shows the feature content for a navigation destination, resolving an ActionsViewModel (alias of
 * PhotoViewModel) exactly as NavDestination16 does. A destination without a parent graph takes its
 * owner from LocalViewModelStoreOwner; one inside a nested graph uses the parent graph's
 * back-stack entry. Both the model and the controller are passed to FeatureNavigation.show.
 */
package com.pridatra.flash.ui.activity.nav

import app.ui.actions.PhotoViewModel as ActionsViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import feature.FeatureNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.facebook.internal.ViewModelFactories
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ComposeViewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination17(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val routePattern = backStackEntry.destination.parent?.route

        // Scoped to the parent graph's entry when the destination has a parent graph.
        val viewModel = if (routePattern == null) {
            val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            val factory = ViewModelFactories.create(owner)
            // Only owners implementing HasDefaultViewModelProviderFactory contribute their default
            // creation extras; any other owner gets CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, owner, factory, extras)
        } else {
            // The lookup result is remembered per entry, so recomposition with the same entry does
            // not search the back stack again; a route missing from the stack makes
            // getBackStackEntry throw.
            val parent = remember(backStackEntry) { navController.getBackStackEntry(routePattern) }
            val factory = ViewModelFactories.create(parent)
            val extras = if (parent != null) parent.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, parent, factory, extras)
        }


        FeatureNavigation.show(navController, viewModel)
    }
}
