/*
 * Sets up the application process: it attaches the base context, resolves the preferences once,
 * then runs one long setup that plants a logger, builds the ads and app-open managers, and starts
 * a remote-config fetch on the first pass. The same setup also launches two startup coroutines,
 * switches on crash reporting, sets analytics with default consent, and requests a messaging
 * token. onCreate drives all of this through ensureInjected and only afterwards sets the app-open
 * manager's lifecycle observer, so the lateinit managers must already be assigned. The initialized
 * flag guards the one-time block, while every other step runs on each call to initServices.
 */
package com.pridatra.flash

import app.ads.PandaAds
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.j0_2
import u8.AppOpenManager
import callbacks.AppCallbacks
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.t_2
import com.pridatra.flash.ui.activity.MainActivity
import component.ComponentProvider
import app.config.PandaAdsConfig
import analytics.FirebaseAnalyticsHolder
import consent.ConsentKind
import consent.ConsentState
import core.AppInstance
import coroutines.CoroutineBuilder
import crashlytics.CrashReporter
import di.AppComponent
import kotlinx.coroutines.Dispatchers
import fetch.FetchDefaults
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import hilt.ComponentManager
import holders.JobHolder
import install.ContextInstaller
import listeners.CompleteListeners
import app.log.Logger
import logging.AppLogs
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigSettings
import remoteconfig.RemoteConfigSettingsBuilder
import remoteconfig.SettingsCallable
import remoteconfig.TaskListeners
import runnables.InstanceRunnable
import settings.SettingsInit
import startup.AppJobTask
import startup.AppStartTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as the app's Application and, through ComponentProvider, hands out the dependency component
 * held by component.
 */
class App : Application(), ComponentProvider {

    /**
     * Assigned only inside the one-time block of initServices; because it is lateinit, reading it
     * before that block has run throws.
     */
    lateinit var adsManager: PandaAds

    lateinit var appOpenManager: AppOpenManager

    /**
     * Holds the same t_2 object that is also published in t_2.f, and is assigned only after its
     * fetch has been started.
     */
    lateinit var remoteConfigManager: t_2

    @Suppress("PropertyName")
    val TAG: String = this.javaClass.simpleName

    /** The preferences file of the app's own records, such as its first day. */
    val prefsName: String get() = packageName + "_preferences"

    /**
     * getAndSet returns the old value and sets true in one step, so only the first caller builds
     * the ads and remote-config objects, even if two threads race.
     */
    val initialized = AtomicBoolean(false)

    val readyState = MutableStateFlow(false)

    /**
     * A plain flag with no locking; ensureInjected reads and sets it without synchronization.
     */
    var dependenciesInjected = false
    /**
     * Built eagerly when the App is constructed; generatedComponent and ensureInjected both read
     * from this one manager.
     */
    val component = ComponentManager(j0_2(this, 15))

    /**
     * The base context is attached before ContextInstaller.install runs on this app.
     */
    fun attachWithInstall(context: Context?) {
        super.attachBaseContext(context)
        ContextInstaller.install(this)
    }

    public override fun attachBaseContext(base: Context?) {
        attachWithInstall(base)
        ContextInstaller.install(this)
    }

    /**
     * Delegates to the manager, so ComponentProvider callers get the same component that
     * ensureInjected casts to AppComponent.
     */
    override fun generatedComponent(): Any {
        return component.generatedComponent()
    }

    /**
     * Resolves the preferences only on the first call but calls initServices every time, so a
     * second call repeats the logger, coroutine and Firebase steps.
     */
    fun ensureInjected() {
        if (!dependenciesInjected) {
            dependenciesInjected = true
            // resolve the preferences from the singleton component once
            (component.generatedComponent() as AppComponent).prefUtilsProvider.get()
        }
        initServices()
    }

    fun initServices() {
        // Application.onCreate is reached here rather than in onCreate, which only gets to it
        // through ensureInjected.
        super.onCreate()

        // plant the log tree
        val forest = AppLogs.logger
        val tree = Logger(0)
        // A freshly constructed Logger(0) can never be the same object as the shared logger, so
        // this check passes.
        if (tree === forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // The tree is added and the array snapshot rebuilt under the trees lock, so readers of
        // loggers always see a complete array.
        synchronized(AppLogs.trees) {
            AppLogs.trees.add(tree)
            AppLogs.loggers = AppLogs.trees.toTypedArray()
        }

        if (!initialized.getAndSet(true)) {
            // The config carries callbacks, MainActivity as the only listed activity, and five
            // fixed strings.
            adsManager = PandaAds(
                this, PandaAdsConfig(
                    AppCallbacks(4),
                    listOf(MainActivity::class.java),
                    listOf(
                        "980047A31972FFFE322CAF427C5D2377",
                        "CE14C7E12DC6A9290D558D09BBB26302",
                        "AF4B0EBC33AFF2BFC8B7B0291C2C0FDD",
                        "F51668B2D50F7AD987B977EE8CF80AE4",
                        "347BCAE92EE9A6BBD49493623C04201D"
                    )
                )
            )
            // Reads its config from adsManager, so it must be built after the ads manager.
            appOpenManager = AppOpenManager(this, adsManager.pandaAdsConfig)

            //Remote Config
            val configManager = t_2()
            // The manager is published through the static t_2.f before its fields are filled in.
            t_2.f = configManager
            // Fields a to d receive an IO scope, a private preferences file and a fetched flag,
            // with the flag exposed read-only as d.
            configManager.a = CoroutineScope(Dispatchers.IO)
            val sharedPreferences = getSharedPreferences("RemoteConfigManager", MODE_PRIVATE)
            configManager.b = sharedPreferences
            val fetchedState = MutableStateFlow(false)
            configManager.c = fetchedState
            configManager.d = fetchedState.asStateFlow()
            forest.tag("RemoteConfigManager")
            forest.debug("fetchRemoteConfig: start fetching")
            val remoteConfig = (AppInstance.getDefault().get(RemoteConfigProvider::class.java) as RemoteConfigProvider)
                .get("firebase")
            val settingsInit = SettingsInit(17)
            val settingsBuilder = RemoteConfigSettingsBuilder()
            // The defaults come first: a 60-second fetch timeout and the library's minimum
            // interval. SettingsInit(17) then runs on the builder and can change them before the
            // settings are built.
            settingsBuilder.fetchTimeoutSeconds = 60L
            settingsBuilder.minimumFetchIntervalSeconds = FetchDefaults.minimumFetchInterval
            settingsInit.invoke(settingsBuilder)
            val settings = RemoteConfigSettings(settingsBuilder)
            // Applies the settings as a task on the remote config's executor.
            Tasks.call(remoteConfig.executor, SettingsCallable(0, remoteConfig, settings))
            // On completion, CompleteListeners receives both the manager and the remote config;
            // failures go to TaskListeners.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(CompleteListeners(6, configManager, remoteConfig))
                .addOnFailureListener(TaskListeners(configManager, 11))
            remoteConfigManager = configManager
        }

        // The holder is created before the launch so AppJobTask has it, and it can reach its own
        // job once launch assigns it.
        val jobHolder = JobHolder(0)
        jobHolder.job = CoroutineBuilder.launch(
            CoroutineScope(Dispatchers.Default), null, null,
            AppJobTask(this, jobHolder, null), 3
        )
        // A second startup coroutine runs on IO; its job is not kept.
        CoroutineBuilder.launch(
            CoroutineScope(Dispatchers.IO), null, null,
            AppStartTask(this, null), 3
        )

        // Initialize Firebase Crashlytics
        val crashlytics = AppInstance.getDefault().get(CrashReporter::class.java) as CrashReporter?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val enabled = true
        val arbiter = crashlytics.core.arbiter
        synchronized(arbiter) {
            // Enable Crashlytics collection
            arbiter.readFromManifest = false
            arbiter.collectionEnabled = enabled
            val editor = (arbiter.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // When collection is on, the waiting task is resolved once, and taskResolved stops a
            // second trySetResult. When collection is off but the task was already resolved, a
            // fresh unresolved source replaces it and the flag is cleared.
            synchronized(arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        @Suppress("UNCHECKED_CAST")
                        (arbiter.enabledTask as TaskCompletionSource<Any?>).trySetResult(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = TaskCompletionSource<Any?>()
                    arbiter.taskResolved = false
                }
            }
        }

        // Initialize Firebase Analytics
        val analytics = FirebaseAnalyticsHolder.getAnalytics()

        // Passes enabled, which is true here, to zza.
        analytics.a.zza(enabled) // Enable Analytics collection

        val granted = ConsentState.GRANTED
        // LinkedHashMap keeps the four kinds in insertion order, and every one of them is set to
        // GRANTED.
        val consentSettings = LinkedHashMap<ConsentKind, ConsentState>()
        consentSettings[ConsentKind.AD_STORAGE] = granted
        consentSettings[ConsentKind.ANALYTICS_STORAGE] = granted
        consentSettings[ConsentKind.AD_USER_DATA] = granted
        consentSettings[ConsentKind.AD_PERSONALIZATION] = granted

        // Set default consent values for user-based analytics and advertising
        val bundle = Bundle()
        // Each state maps by ordinal: 0 writes "granted", 1 writes "denied", and any other ordinal
        // or an absent entry adds no key to the bundle.
        when (consentSettings[ConsentKind.AD_STORAGE]?.ordinal) {
            0 -> bundle.putString("ad_storage", "granted")
            1 -> bundle.putString("ad_storage", "denied")
        }
        when (consentSettings[ConsentKind.ANALYTICS_STORAGE]?.ordinal) {
            0 -> bundle.putString("analytics_storage", "granted")
            1 -> bundle.putString("analytics_storage", "denied")
        }
        when (consentSettings[ConsentKind.AD_USER_DATA]?.ordinal) {
            0 -> bundle.putString("ad_user_data", "granted")
            1 -> bundle.putString("ad_user_data", "denied")
        }
        when (consentSettings[ConsentKind.AD_PERSONALIZATION]?.ordinal) {
            0 -> bundle.putString("ad_personalization", "granted")
            1 -> bundle.putString("ad_personalization", "denied")
        }
        // zzc receives the bundle holding the four consent keys.
        analytics.a.zzc(bundle)

        // Initialize Firebase Messaging
        val firebaseMessagingInstance = synchronized(FirebaseMessaging::class.java) {
            // getInstance is called while holding the FirebaseMessaging class lock.
            FirebaseMessaging.getInstance(AppInstance.getDefault())
        }
        // request the token on the messaging executor
        val tokenSource = TaskCompletionSource<String>()
        // InstanceRunnable runs on executor f and is handed the source, whose task completes into
        // TaskListeners(this, 10).
        firebaseMessagingInstance.f.execute(InstanceRunnable(11, firebaseMessagingInstance, tokenSource))
        tokenSource.task.addOnCompleteListener(TaskListeners(this, 10))
    }

    override fun onCreate() {
        // ensureInjected must run first because it assigns appOpenManager; setting the observer
        // earlier would throw for an uninitialized lateinit.
        ensureInjected()
        appOpenManager.processLifecycleObserver = AppCallbacks(1)
    }
}
