/*
 * Handles a broadcast by running the receiver's component lookup once, then calling the context's
 * addWidget extension inside j_2.w0.
 */
package com.pridatra.flash.device.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.appevents.j_2
import broadcast.ReceiverComponents
import receivers.ReceiverInjector

class AddWidgetReceiver : BroadcastReceiver() {

  // Generated injection scaffolding - begin
  @Volatile
  private var injected: Boolean = false
  private val lock = Any()

  /**
   * Uses double-checked locking per receiver instance. The flag is set only after the lookup and
   * cast succeed, so a failing cast leaves it false.
   */
  private fun inject(context: Context, intent: Intent?) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          ReceiverComponents.fromContext(context).let {
            val injector = it as ReceiverInjector
            injector.javaClass
          }.also { injected = true }
        }
      }
    }
  }
  // Generated injection scaffolding - end

  override fun onReceive(context: Context, intent: Intent?) {
    inject(context, intent)
    j_2.w0 {
      context.addWidget()
    }
  }
}
