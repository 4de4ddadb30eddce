package com.pridatra.flash.device.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.appevents.j_2
import di.SplashFactory
import broadcast.ReceiverComponents
import javax.inject.Inject
import receivers.SplashComponent
import torch.TorchController

/**
 * Turns the torch off when the broadcast arrives.
 */
class OffOnSplashByNotifyReceiver : BroadcastReceiver() {

  // Generated injection scaffolding - BẮT ĐẦU
  @Inject
  lateinit var splashManager: TorchController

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
            splashManager = factory.torchControllerProvider.get() as TorchController
          }.also { injected = true }
        }
      }
    }
  }
  // Generated injection scaffolding - KẾT THÚC

  override fun onReceive(context: Context, intent: Intent?) {
    inject(context, intent)
    j_2.w0 {
      // splashManager is lateinit, so this relies on inject having run earlier in onReceive.
      splashManager.run { off(context) }
    }
  }
}
