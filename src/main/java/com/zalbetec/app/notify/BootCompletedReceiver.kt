/*
 * Reacts only to the boot-completed broadcast. It hands the application context and the goAsync
 * result to onBootCompleted on an IO coroutine, so the work can run past onReceive's return.
 */
package com.zalbetec.app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import reminder.onBootCompleted

/**
 * Handles the boot broadcast in the background while keeping the broadcast alive.
 */
class BootCompletedReceiver : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later broadcasts.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return
        val appContext = context.applicationContext
        val pending = goAsync()
        scope.launch {
            onBootCompleted(appContext, pending)
        }
    }
}
