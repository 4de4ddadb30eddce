/*
 * Holds the app's shared objects as lazy providers and hands them to view models, the notification
 * listener service and the receiver interfaces it implements. The view model factory and inject
 * both draw on the same providers, so every consumer shares one AppPrefs, one TorchController and
 * one ConnectivityObserver.
 */
package di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.connectivity.ConnectivityObserver
import com.pridatra.flash.ui.activity.MainViewModel
import app.prefs.AppPrefs
import app.ui.settings.StateFlowProvider
import app.reminder.NotificationChannels
import com.pridatra.flash.App
import com.pridatra.flash.device.service.NLService
import notification.ServiceComponent
import receivers.ReceiverInjector
import receivers.SplashComponent
import javax.inject.Provider
import torch.TorchController

/** The app's singletons: each is created on its first get() and the same one handed out after. */
class AppComponent(app: App) : ServiceComponent, ServiceInjector, ReceiverInjector, SplashComponent, SplashFactory {
    val prefUtilsProvider: Provider<AppPrefs> = single { AppPrefs(app) }
    val reminderManagerProvider: Provider<NotificationChannels> = single { NotificationChannels(app) }
    val torchManagerProvider: Provider<TorchController> = single { TorchController(app) }
    /**
     * SplashFactory's provider is the same object as torchManagerProvider, so both hand out the
     * same controller.
     */
    override val torchControllerProvider get() = torchManagerProvider
    val connectivityObserverProvider: Provider<ConnectivityObserver> = single { ConnectivityObserver(app) }

    /** Makes the activity's view models: its own, and the home screen's StateFlowProvider with its singletons. */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // prefUtils is assigned only after construction, so it is not available during
            // StateFlowProvider's initialisation.
            StateFlowProvider(app, torchManagerProvider.get(), connectivityObserverProvider.get())
                .apply { prefUtils = prefUtilsProvider.get() }
        }
        initializer { MainViewModel() }
    }

    override fun inject(service: NLService) {
        service.torchController = torchManagerProvider.get()
        service.prefUtils = prefUtilsProvider.get()
    }
}

private fun <T> single(create: () -> T): Provider<T> {
    // lazy's default synchronized mode runs create at most once, even when several threads call
    // get() together.
    val value by lazy(create)
    return Provider { value }
}
