/*
 * Blinks the torch while the phone rings and turns it off for any other call state. onReceive
 * first injects the preferences and torch controller once, then reads the state extra. On ringing
 * it checks two stored preferences before calling blink with the stored speed. Every other state,
 * including a missing extra, stops the controller and also launches torchOff on an IO scope.
 */
package com.pridatra.flash.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.telephony.TelephonyManager
import broadcast.ReceiverComponents
import app.torch.torchOff
import coroutines.CoroutineBuilder
import di.AppComponent
import kotlinx.coroutines.Dispatchers
import logging.AppLogs
import app.prefs.AppPrefs
import torch.TorchController
import kotlinx.coroutines.CoroutineScope

class IncomingCallsReceiver: BroadcastReceiver() {

    lateinit var prefUtils: AppPrefs
    lateinit var torchManager: TorchController

    val lock = Any()
    @Volatile
    var injected = false

    /**
     * Same double-checked pattern as the other receivers: the fields are assigned before the
     * volatile flag is written, so a thread that reads true sees them set.
     */
    fun injectIfNeeded(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val component = ReceiverComponents.fromContext(context) as AppComponent
                    prefUtils = component.prefUtilsProvider.get()
                    torchManager = component.torchManagerProvider.get()
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectIfNeeded(context, intent)
        val phoneState: String? = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        val forest = AppLogs.logger
        forest.tag("IncomingCallsReceiver")
        forest.debug("onReceive $phoneState")
        // With the constant first, a null phoneState simply compares false and falls into the else
        // branch.
        if (TelephonyManager.EXTRA_STATE_RINGING == phoneState) {
            //if user has not enabled pref to blink torch when receiving phone call = -> skip
            if (!prefUtils.preferences.getBoolean("turnOnPhone", false)) return
            //if user uses the device -> skip
            if (prefUtils.preferences.getBoolean("turnOffFlashWhenUsing", false)) {
                // The screen state is checked only when "turnOffFlashWhenUsing" is true;
                // isInteractive true means the device is in use.
                val powerManager = context.getSystemService(PowerManager::class.java)
                val isInteractive = powerManager.isInteractive
                //blink only if the device is not in use
                if (isInteractive) return
            }

            // Defaults to 500 when nothing is stored, and the value is passed unchanged to blink.
            val phoneSpeed = prefUtils.preferences.getInt("phoneSpeed", 500)
            torchManager.blink(phoneSpeed)
        } else {
            // Stops the controller at once and also runs torchOff asynchronously, without waiting
            // for it.
            torchManager.turnOff()
            CoroutineBuilder.launch(
                CoroutineScope(Dispatchers.IO), null, null,
                { torchOff() }, 3
            )
        }
    }
}
