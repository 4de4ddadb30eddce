package di

import com.pridatra.flash.device.service.NLService

/** Sets a service's injected fields. */
interface ServiceInjector {
    /**
     * Call this before the service uses torchController or prefUtils.
     */
    fun inject(service: NLService)
}
