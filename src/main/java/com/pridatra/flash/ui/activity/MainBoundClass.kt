package com.pridatra.flash.ui.activity

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.analytics.ActionTask

/**
 * Bound by MainActivity until the user has seen the home screen; while bound it stays in the
 * foreground with a notification that brings the user back.
 */
class MainBoundClass : Service() {
    override fun onBind(intent: Intent): IBinder {
        // Android calls onBind once per intent. Later binds reuse the returned Binder without
        // calling it again.
        ActionTask(this, 11).invoke()
        return Binder()
    }

    override fun onUnbind(intent: Intent): Boolean {
        // This removes the notification once the last client unbinds. Returning false means
        // onRebind is never called.
        stopForeground(STOP_FOREGROUND_REMOVE)
        return false
    }
}
