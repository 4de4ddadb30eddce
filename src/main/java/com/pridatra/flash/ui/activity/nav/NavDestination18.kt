/*
 * Shows the photo detail screen. It resolves an ActionsViewModel (alias of PhotoViewModel) the
 * same way NavDestination16 and NavDestination17 do, then decodes the Dest.ImageViewScreen route
 * from the entry's arguments and passes the controller, the model and the route's photo to
 * PhotoDetailScreen.showPhotoDetail. The view model is resolved before the route is decoded, so a
 * failed owner or back-stack lookup throws before any argument is read.
 */
package com.pridatra.flash.ui.activity.nav

import app.ui.actions.PhotoViewModel as ActionsViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.photodetail.PhotoDetailScreen
import com.facebook.internal.ViewModelFactories
import androidx.lifecycle.viewmodel.CreationExtras
import route.RouteArgs
import viewmodel.ComposeViewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination18(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val routePattern = backStackEntry.destination.parent?.route

        // Scoped to the parent graph's entry when the destination has a parent graph.
        val viewModel = if (routePattern == null) {
            // Throws IllegalStateException with the given message if no ViewModelStoreOwner is
            // present in the composition.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            val factory = ViewModelFactories.create(owner)
            // Owners that implement HasDefaultViewModelProviderFactory supply their default
            // creation extras; any other owner gets CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, owner, factory, extras)
        } else {
            // Remembered per back-stack entry so recomposition does not repeat the lookup;
            // getBackStackEntry throws IllegalArgumentException when the parent route is not on
            // the stack.
            val parent = remember(backStackEntry) { navController.getBackStackEntry(routePattern) }
            val factory = ViewModelFactories.create(parent)
            val extras = if (parent != null) parent.defaultViewModelCreationExtras else CreationExtras.Empty
            ComposeViewModels.viewModel<ActionsViewModel>(ActionsViewModel::class.java, parent, factory, extras)
        }


        // As in NavDestination11, a null argument Bundle is replaced by an empty one and argument
        // types are passed keyed by argument name.
        val screen = RouteArgs.decode<Dest.ImageViewScreen>(
            Dest.ImageViewScreen.serializer(),
            backStackEntry.arguments ?: Bundle(),
            backStackEntry.destination.arguments.toMap().mapValues { it.value.type }
        )

            PhotoDetailScreen.showPhotoDetail(
                navController,
                viewModel,
                screen.photo
            )

    }
}
