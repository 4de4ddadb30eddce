package di

import javax.inject.Provider
import torch.TorchController

/** Hands the torch to the notification and widget receiver. */
interface SplashFactory {
    /**
     * AppComponent hands out its own provider here, so the torch is shared.
     */
    val torchControllerProvider: Provider<TorchController>
}
