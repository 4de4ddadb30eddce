package com.pridatra.flash.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.prefs.AppPrefs
import app.theme.AppColors
import app.ui.nointernet.ActivityAction
import app.ui.nointernet.ComposeContentLambda
import app.ui.nointernet.HiltBaseActivity
import app.ui.nointernet.MainActivityTask
import com.facebook.appevents.j_2
import com.facebook.appevents.m_2
import component.ComponentProvider
import di.AppComponent

class MainActivity : HiltBaseActivity() {
    /**
     * This throws unless the application implements ComponentProvider and its component is an
     * AppComponent.
     */
    private val component get() = (application as ComponentProvider).generatedComponent() as AppComponent
    val prefUtils: AppPrefs get() = component.prefUtilsProvider.get()
    /**
     * It is lazy, so the manager is built only on first use, after the activity has its context.
     */
    val shortcutsManager by lazy { ShortcutsManager(this) }
    var isServiceBound = false
    /**
     * This holds the Lazy delegate; its value is the model.
     */
    val viewModel = viewModels<MainViewModel>()

    /** The connection to MainBoundClass. */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isServiceBound = true
        }

        // Android calls this only when the connection is lost, not after unbindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j_2.w0(MainActivityTask(this, 0))
        // This runs only until "seenHome" is saved, that is, on each start before the home screen
        // has been seen.
        if (!prefUtils.preferences.getBoolean("seenHome", false)) MainActivityTask(this, 1).invoke()
        // The launch intent is handled here; onNewIntent handles the ones that reach an existing
        // activity.
        handleOpenType(intent)
        // The language the user chose (the language screens save it).
        m_2.Z(this)
        // The app's network state (j4.c_2.connectivityObserver()), which the view model hands to the
        // no-internet dialog.
        component.connectivityObserverProvider.get()
        setContent {
            // The app's dark background, with light content for the texts and icons that pass no colour.
            Scaffold(
                containerColor = AppColors.background,
                contentColor = Color.White,
                content = ComposeContentLambda(this, 0) as @Composable (PaddingValues) -> Unit,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleOpenType(intent)
    }

    /**
     * A launcher shortcut's KEY_OPEN_TYPE: 2 turns the torch on, 1 turns it off, 4 frees it, 3 sets
     * openUninstall, so that the splash leads to the uninstall screens.
     */
    private fun handleOpenType(intent: Intent?) {
        val torch = component.torchManagerProvider.get()
        // A null intent or a missing extra gives null or 0, which matches no branch.
        when (intent?.getIntExtra("KEY_OPEN_TYPE", 0)) {
            2 -> torch.switchTorch(true)
            1 -> torch.turnOff()
            4 -> torch.stop()
            3 -> prefUtils.prefs.edit().putBoolean("openUninstall", true).apply()
        }
    }

    /**
     * isFinishing is false when the activity is recreated, as on rotation, so only a real exit
     * posts the notification.
     */
    override fun onDestroy() {
        // Leaving before the home screen was seen posts the notification that brings the user back.
        if (isFinishing && !prefUtils.preferences.getBoolean("seenHome", false)) j_2.w0(ActivityAction(this, 0))
        // This runs on every destroy, including recreation.
        j_2.w0(ActivityAction(this, 1))
        super.onDestroy()
    }
}
