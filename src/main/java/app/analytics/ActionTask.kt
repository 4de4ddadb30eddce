/*
 * Runs one of several small actions picked by kind, each branch casting target to the type it
 * expects, so a kind paired with the wrong target fails with ClassCastException. The branches log
 * analytics events, call resolver and declaration helpers, adjust an activity or window, start
 * services, release a native ad, build a bundle or read a number. Kind 13 passes the App to
 * sendDailyUserActivityEvent, which keeps one reference day in shared preferences and logs user_dN
 * events against it.
 */
package app.analytics

import analytics.FirebaseAnalyticsHolder
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.j0_2
import u8.AppOpenManager
import app.ads2.NativeAdController
import androidx.core.os.bundleOf
import builders.DeclarationBuilders
import com.facebook.appevents.m_2
import com.facebook.internal.J_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.consent_sdk.zza
import com.pridatra.flash.App
import com.pridatra.flash.R
import com.pridatra.flash.device.service.NLService
import com.pridatra.flash.ui.activity.MainBoundClass
import consent.ConsentHost
import declarations.Declaration
import androidx.activity.ComponentActivity
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import insets.InsetsControllerBase
import logging.AppLogs
import androidx.core.app.NotificationManagerCompat
import notify.NotificationBuilder
import typeinfo.TypeArgument
import values.ValueSource
import java.time.LocalDate

/**
 * Bundles a target with a branch selector as a no-argument function; side-effect branches return
 * Unit and kind 3 returns null.
 */
class ActionTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 treats target as the event name, logs it with no parameters and also
                // writes it to AppLogs under the FirebaseAnalyticsUtil tag.
                val analytics = FirebaseAnalyticsHolder.getAnalytics()
                val name = target as String
                analytics.logEvent(name, null)
                val logger = AppLogs.logger
                logger.tag("FirebaseAnalyticsUtil")
                logger.log("logEvent: $name")
                Unit
            }
            1 -> {
                ((target as ArrayList<*>)[0] as TypeArgument).resolve()
            }
            2 -> {
                val declaration = target as Declaration
                DeclarationBuilders.build(declaration, declaration.members)
            }
            3 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            4 -> {
                val view = target as View
                // The view's context must itself be an Activity for this cast to succeed.
                val window = (view.context as Activity).window
                val windowInsetsController = j0_2(view)
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    InsetsControllerApi35(window, windowInsetsController)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InsetsControllerApi30(window, windowInsetsController)
                } else {
                    InsetsControllerBase(window, windowInsetsController)
                }).setLightBars(false)
                Unit
            }
            5 -> {
                zza.zza((target as ConsentHost).context).zzb()
            }
            6 -> {
                (target as Array<Any?>).asList()
            }
            7 -> {
                (target as Iterable<*>).iterator()
            }
            8 -> {
                // NLService is started only when this app's package is among the enabled
                // notification listener packages; otherwise the branch does nothing.
                val notificationListeners = NotificationManagerCompat.getEnabledListenerPackages(target as Context)
                val packageName = (target as Context).packageName
                if ((notificationListeners as HashSet<*>).contains(packageName)) {
                    (target as Context).startService(
                        Intent(
                            target as Context,
                            NLService::class.java
                        )
                    )
                }
                Unit
            }
            // The shown flag is cleared before the ad is destroyed, and a null nativeAd skips
            // destroy through the safe call.
            9 -> {
                (target as NativeAdController).shown = false
                ((target as NativeAdController).nativeAd as NativeAd?)?.destroy()
                Unit
            }
            10 -> {
                target
            }
            11 -> {
                // Runs only when J_2.I returns true for the target; otherwise the branch returns
                // Unit without doing anything.
                if (J_2.I(target as MainBoundClass)) {
                    // The channel is created first because on Android 8 and later a notification
                    // must name an existing channel.
                    target.getSystemService(NotificationManager::class.java).createNotificationChannel(
                        NotificationChannel("BrightLamp_low", target.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                    )
                    // The title and text come from string resources and pass through limitLength
                    // before the notification is built for startForeground.
                    val notification = NotificationBuilder(
                        target, "BrightLamp_low"
                    ).apply {
                        smallIcon = R.drawable.ic_home_flash
                        contentTitle = NotificationBuilder.limitLength(
                            target.getString(2131820735)
                        )
                        contentText =
                            NotificationBuilder.limitLength(
                                target.getString(2131820736)
                            )
                    }.build()
                    (target as MainBoundClass).startForeground(
                        130229611,
                        notification
                    )
                }
                Unit
            }
            12 -> {
                // A null label becomes an empty string, so the bundle always carries open_resume.
                bundleOf(
                    "open_resume" to ((target as AppOpenManager).pandaAdsConfig.label as String?).orEmpty()
                )
            }
            13 -> {
                sendDailyUserActivityEvent(target as App)
            }
            else -> {
                ((target as ValueSource).getValue() as Number).toFloat()
            }
        }
    }

    /**
     * On the first call, stores today's epoch day as the reference and logs user_d0. On later
     * calls, logs user_dN, where N is the number of whole days since the stored day.
     */
    private fun sendDailyUserActivityEvent(application: App) {
        val currentApplication: String = application.prefsName
        val prefs =
            application.getSharedPreferences(currentApplication, Context.MODE_PRIVATE)
        val KEY_APPLICATION_SYSTEM_DAY: String = "ads_application_day"
        // Here 0 is the missing-value default and is read as "no reference day stored yet".
        val firstLaunchDay = prefs.getInt(KEY_APPLICATION_SYSTEM_DAY, 0)
        val todayDaysSinceEpoch = LocalDate.now().toEpochDay().toInt()

        if (firstLaunchDay == 0) {
            prefs.edit { putInt(KEY_APPLICATION_SYSTEM_DAY, todayDaysSinceEpoch) }
            val keyD0 = "user_d0"
            // The contains check keeps user_d0 to a single log for as long as that key stays in
            // the preferences.
            if (!prefs.contains(keyD0)) {
                prefs.edit { m_2.K(this, Pair(keyD0, true)) }
                FirebaseAnalyticsHolder.getAnalytics().logEvent(keyD0, null)
            }
        } else {

            val keyFirstLaunchDay = prefs.getInt(KEY_APPLICATION_SYSTEM_DAY, 0)
            // Example: a stored day of 19000 and today at 19003 give daysSinceInstall 3 and key
            // user_d3. A second call on the same day finds user_d3 present and logs nothing.
            val daysSinceInstall = todayDaysSinceEpoch - keyFirstLaunchDay
            val keyDx = "user_d$daysSinceInstall"

            // A call on the same day gives 0 and a clock set back gives a negative count; both are
            // skipped here.
            if (keyFirstLaunchDay != 0 && daysSinceInstall > 0) {
                if (!prefs.contains(keyDx)) {
                    prefs.edit { m_2.K(this, Pair(keyDx, true)) }
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("user_d$daysSinceInstall", null)
                }
            }
        }
    }
}
