package com.pridatra.flash.device.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.DispatchFunction
import com.facebook.appevents.j_2
import di.SplashFactory
import broadcast.ReceiverComponents
import javax.inject.Inject
import receivers.SplashComponent
import torch.TorchController

/**
 * Switches the torch over when the broadcast arrives (a tap on the widget or the notification).
 */
class OffOnSplashByNotifyReceiver : BroadcastReceiver() {

  // Generated injection scaffolding - begin
  @Inject
  lateinit var torchManager: TorchController

  @Volatile
  private var injected: Boolean = false
  private val lock = Any()

  /**
   * Double-checked on the volatile flag. The TorchController is fetched from the provider only on
   * the first call, and is set before the flag becomes true.
   */
  private fun inject(context: Context, intent: Intent?) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          ReceiverComponents.fromContext(context).let {
            val component = it as SplashComponent
            val factory = component as SplashFactory
            torchManager = factory.torchControllerProvider.get()
          }.also { injected = true }
        }
      }
    }
  }
  // Generated injection scaffolding - end

  override fun onReceive(context: Context, intent: Intent?) {
    inject(context, intent)
    j_2.w0(DispatchFunction(14, this, context))
  }
}
