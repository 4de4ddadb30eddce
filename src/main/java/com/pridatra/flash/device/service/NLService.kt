/*
 * Listens for posted notifications and flashes the torch through TorchController when the
 * notification-flash feature is on and the posting app is in the chosen list. Each notification
 * passes preference-driven gates in order: quiet hours, battery floor, screen on, and ringer mode.
 * The first gate that fails returns without flashing. Field injection fills torchController and
 * prefUtils in onCreate before any callback uses them. notifyJob is the only state kept between
 * notifications, so a new flash cancels the one still tracked.
 */
package com.pridatra.flash.device.service

import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import component.ComponentProvider as GeneratedService
import di.ServiceInjector
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogs
import managers.ComponentManager
import notification.ServiceComponent
import app.prefs.AppPrefs
import torch.TorchController

class NLService : NotificationListenerService(), GeneratedService {
    /**
     * Filled by injectIfNeeded. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var torchController: TorchController

    /**
     * Every preference read in onNotificationPosted comes from here, including the chosen app
     * list.
     */
    @Inject
    lateinit var prefUtils: AppPrefs

    // Cờ để ngăn chặn việc tiêm hai lần
    private var injected = false

    // Generated injection scaffolding - begin
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    // Dòng này chỉ tạo ra trình quản lý component, chưa tiêm
                    componentManager = ComponentManager(this@NLService)
                }
            }
        }
        // Lấy component từ trình quản lý đã được cache
        return componentManager!!.generatedComponent()
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Injects only once.
            generatedComponent().let {
                val component = it as ServiceComponent
                val injector = component as ServiceInjector
                injector.inject(this@NLService)
            }
        }
    }
    // Generated injection scaffolding - end

    override fun onCreate() {
        // Injection comes before super.onCreate() so the lateinit fields are set by the time
        // notifications start arriving.
        injectIfNeeded()
        super.onCreate()
        val logs = AppLogs
        logs.tag("NLService")
        val logs2 = AppLogs
        logs2.log("onCreate")
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it. The intent itself is
     * not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val logs = AppLogs
        logs.tag("NLService")
        val logs2 = AppLogs
        logs2.log("onStartCommand")
        return START_STICKY
    }

    /**
     * Holds the latest flash coroutine so the next notification can cancel it.
     */
    private var notifyJob: Job? = null

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val logs = AppLogs
        logs.tag("NLService")
        val logs2 = AppLogs
        logs2.log("onNotificationPosted ${sbn.key}")

        // This is the master switch. With its default of false, nothing past the log runs.
        if (prefUtils.prefs.getBoolean(
                "turnOnNotification", false
            )
        ) {
            val appPackage = sbn.packageName
            // Only packages in the stored selection pass this check, and all others are ignored.
            if (prefUtils.getNotificationApps().contains(appPackage)) {
                if (prefUtils.prefs.getBoolean(
                        "disturb",
                        false
                    )
                ) {
                    // The current time as minutes since midnight, so 22:30 gives 1350, to compare
                    // with the stored start and end minutes.
                    val calendar = Calendar.getInstance()
                    val time =
                        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                    val start =
                        prefUtils.prefs.getInt("disturbStart", 0)
                    val end = prefUtils.prefs.getInt("disturbEnd", 0)
                    // A start after end means the quiet window wraps past midnight. With start
                    // 1320 and end 420, both 23:00 (1380) and 05:00 (300) match. Otherwise the
                    // window is start..end inclusive, so with both defaults of 0 only 00:00
                    // matches.
                    val notSatisfied = if (start > end) {
                        end > time || time > start
                    } else {
                        time in start..end
                    }
                    if (notSatisfied) {
                        // within the do-not-disturb period
                        return
                    }
                }

                val context = applicationContext
                if (prefUtils.prefs.getBoolean(
                        "batterySaver",
                        false
                    )
                ) {
                    val percent =
                        prefUtils.prefs.getInt("batterySaverPercent", 0)
                    // BATTERY_PROPERTY_CAPACITY reports the remaining charge as a whole percent.
                    val batteryManager = context.getSystemService(
                        BatteryManager::class.java
                    )
                    val batteryLevel =
                        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    val logs = AppLogs
                    logs.tag("NLService")
                    val logs2 = AppLogs
                    logs2.log("batterySaverSatisfied: $batteryLevel")
                    // Flashing stops while the battery level is below the stored percent. With
                    // the default of 0, it never stops.
                    if (batteryLevel < percent) {
                        // not satisfied
                        return
                    }
                }

                // When this is enabled, no flash happens while PowerManager reports the device
                // interactive, that is, while the screen is on.
                if (prefUtils.prefs.getBoolean(
                        "turnOffFlashWhenUsing",
                        false
                    )
                ) {
                    val powerManager = context.getSystemService(
                        PowerManager::class.java
                    )
                    val interactive = powerManager.isInteractive
                    if (interactive) {
                        return
                    }
                }

                // Each ringer mode has its own toggle, and all of them default to true. Any mode
                // other than the three listed allows the flash.
                val satisfied = when (
                    context.getSystemService(
                        AudioManager::class.java
                    ).ringerMode) {
                    AudioManager.RINGER_MODE_NORMAL -> {
                        prefUtils.prefs.getBoolean(
                            "disturbRingtone",
                            true
                        )
                    }
                    AudioManager.RINGER_MODE_VIBRATE -> {
                        prefUtils.prefs.getBoolean(
                            "disturbVibrate",
                            true
                        )
                    }
                    AudioManager.RINGER_MODE_SILENT -> {
                        prefUtils.prefs.getBoolean(
                            "disturbSilent",
                            true
                        )
                    }
                    else -> {
                        true
                    }
                }
                if (!satisfied) {
                    return
                }

                // The defaults are 2000 and 500. Both values go to flashNotification unchanged.
                val time =
                    prefUtils.prefs.getInt(
                        "notificationTime",
                        2 * 1000
                    )
                val speed =
                    prefUtils.prefs.getInt("notificationSpeed", 500)

                // Cancels the previous flash job before starting a new one, so only one job is
                // tracked. Cancellation stops the old job only where flashNotification suspends or
                // checks for it.
                notifyJob?.cancel()
                // A fresh scope on Dispatchers.IO runs the torch work off the thread that
                // delivered this callback.
                notifyJob = CoroutineScope(Dispatchers.IO).launch {
                    torchController.flashNotification(speed, time)
                }
                // The handler runs whether the job finishes normally or is cancelled by the next
                // notification.
                notifyJob?.invokeOnCompletion {
                    val logs = AppLogs
                    logs.tag("NLService")
                    val logs2 = AppLogs
                    logs2.log("notifyJob Completion")
                }
            }
        }
    }
}
