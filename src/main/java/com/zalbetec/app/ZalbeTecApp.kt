/*
 * Initializes process-wide services when the application starts: Firebase, the dependency
 * container, analytics, Crashlytics, the Maps SDK and mobile ads. It then registers the
 * notification channel for parking expiry alerts. appContainer and analyticsTracker are assigned
 * only in onCreate, and uiSoundPlayer is built on first access.
 */
package com.zalbetec.app

import analytics.AnalyticsTracker

import app.sound.UiSoundPlayer

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import container.AppContainer

import main.AdsInitializationListener

class ZalbeTecApp : Application() {
    lateinit var appContainer: AppContainer
        private set

    lateinit var analyticsTracker: AnalyticsTracker
        private set

    /** The UI feedback sounds, loaded on first use. */
    val uiSoundPlayer by lazy { UiSoundPlayer(this) }

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialized first because the analytics and Crashlytics instances are
        // requested below.
        FirebaseApp.initializeApp(this)
        appContainer = AppContainer(this)
        val tracker = AnalyticsTracker()
        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        analyticsTracker = tracker

        // Enable Crashlytics collection and persist the choice
        // The library stores the flag as "firebase_crashlytics_collection_enabled" in its shared
        // preferences and completes its pending data-collection task.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Any Throwable from Maps initialization is caught and logged, so startup continues even
        // when the Maps SDK fails to load.
        val initResult: Result<Int> = try {
            Result.success(MapsInitializer.initialize(applicationContext))
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        val failure = initResult.exceptionOrNull()
        if (failure != null) {
            Log.w("ZalbeTecApp", "MapsInitializer failed; Google Map camera updates may crash until the SDK loads", failure)
        }
        MobileAds.initialize(
            this,
            AdsInitializationListener(this),
        )

        createParkingExpiryNotificationChannel()
    }

    private fun createParkingExpiryNotificationChannel() {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // The channel has high importance, the default notification sound with sonification
        // attributes, and vibration; its description repeats the channel name. Creating it again
        // with the same id on later starts is allowed by the platform.
        val channel = NotificationChannel(
            "park_pin_meter",
            getString(R.string.channel_parking),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = getString(R.string.channel_parking)
            setSound(alarmSound, attrs)
            enableVibration(true)
        }
        // The non-null assertion throws if the notification service is unavailable.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }
}
