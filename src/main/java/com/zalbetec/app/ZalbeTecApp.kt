package com.zalbetec.app

import U3.e_2

import U4.v_2

import analytics.AnalyticsTracker

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics

import container.AppContainer

import main.AdsInitializationListener

import s0.c_2

import z5.k_2

class ZalbeTecApp : Application() {
    lateinit var appContainer: AppContainer
        private set

    lateinit var analyticsTracker: AnalyticsTracker
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        c_2.E(this)
        appContainer = AppContainer(this)
        val tracker = AnalyticsTracker()
        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        analyticsTracker = tracker

        // Enable Crashlytics collection and persist the choice
        val core = e_2.a().a
        val arbiter = core.b
        // Both locks are held so the flag, the stored preference and the task state change
        // together.
        synchronized(arbiter) {
            arbiter.c = false
            arbiter.i = true
            val editor = (arbiter.d as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(arbiter.f) {
                // b records whether g has been completed. Enabled completes it once. Disabled
                // after completion swaps in a fresh pending task.
                if (arbiter.a()) {
                    if (!arbiter.b) {
                        (arbiter.g as TaskCompletionSource<Void>).trySetResult(null)
                        arbiter.b = true
                    }
                } else if (arbiter.b) {
                    arbiter.g = TaskCompletionSource<Void>()
                    arbiter.b = false
                }
            }
        }

        // Failure is captured as a value instead of thrown, so startup carries on and only a
        // warning is logged.
        val initResult: Any = try {
            MapsInitializer.initialize(applicationContext)
        } catch (exception: Throwable) {
            v_2.z(exception)
        }
        val failure = k_2.a(initResult)
        if (failure != null) {
            Log.w("ZalbeTecApp", "MapsInitializer failed; Google Map camera updates may crash until the SDK loads", failure)
        }
        MobileAds.initialize(
            this,
            AdsInitializationListener(this),
        )

        // Runs on every launch. Creating a channel whose id already exists updates its name and
        // description but keeps the user's importance and sound settings.
        createParkingExpiryNotificationChannel()
    }

    private fun createParkingExpiryNotificationChannel() {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Notifications must be posted with this same id string to use the high-importance sound
        // and vibration set here.
        val channel = NotificationChannel(
            "park_pin_meter",
            getString(R.string.channel_parking),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = getString(R.string.channel_parking)
            setSound(alarmSound, attrs)
            enableVibration(true)
        }
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
