package com.pridatra.flash.ui.activity

import android.os.Bundle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.pridatra.flash.ui.activity.nav.Dest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The state that MainNavigation's NavHostController saved with the activity's state. */
    private fun navState(state: Bundle): Bundle? {
        if (state.containsKey("android-support-nav:controller:backStack")) return state
        for (key in state.keySet()) {
            @Suppress("DEPRECATION")
            when (val value = state.get(key)) {
                is Bundle -> navState(value)?.let { return it }
                is List<*> -> value.filterIsInstance<Bundle>().forEach { b -> navState(b)?.let { return it } }
            }
        }
        return null
    }

    @Test
    fun navHostStartsAtSplash() {
        val state = Bundle()
        Robolectric.buildActivity(MainActivity::class.java).setup().saveInstanceState(state)

        // A controller that knows only the splash destination restores that saved back stack.
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.restoreState(navState(state))
        nav.graph = nav.createGraph(Dest.SplashScreen) { composable<Dest.SplashScreen> {} }
        assertTrue(nav.currentDestination!!.hasRoute<Dest.SplashScreen>())
    }
}
