/*
 * Waits 500 ms, then turns off the receiver's torch.
 */
package app.torch

import com.pridatra.flash.device.receiver.IncomingCallsReceiver
import kotlinx.coroutines.delay

suspend fun IncomingCallsReceiver.torchOff() {
    delay(500)
    torchManager.turnOff()
}
