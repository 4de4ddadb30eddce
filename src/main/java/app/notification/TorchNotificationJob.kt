package app.notification

import com.pridatra.flash.device.service.NLService
import kotlinx.coroutines.delay
import logging.AppLogs

class TorchNotificationJob(
    private val service: NLService,
    private val torchLevel: Int,
    private val pulseDelay: Int
) {

    /**
     * One pulse: light at torchLevel for pulseDelay ms, then off. The second turnOff after a 1.5 s
     * pause leaves the torch off at the end of the job.
     */
    suspend fun run() {
        service.torchController.turnOn(torchLevel) // turn on torch with the given level
        delay(pulseDelay.toLong()) // keep light on for the duration
        service.torchController.turnOff()      // turn off torch
        delay(1500)               // wait 1.5 s
        service.torchController.turnOff()      // turn off torch again

        // Logging
        AppLogs.tag("NLService")
        AppLogs.debug("onNotificationPosted: end")
    }
}
