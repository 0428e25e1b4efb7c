/*
 * Reads the spot_id extra from a broadcast and passes it, with the application context and a
 * goAsync handle, to onMeterExpired on an IO coroutine.
 */
package com.zalbetec.app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import reminder.onMeterExpired

class MeterExpiredReceiver : BroadcastReceiver() {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent?) {
        val appContext = context.applicationContext
        // Returning before goAsync means an intent without spot_id never holds the broadcast open.
        val spotId = intent?.getStringExtra("spot_id") ?: return
        val pending = goAsync()
        scope.launch {
            onMeterExpired(appContext, spotId, pending)
        }
    }
}
