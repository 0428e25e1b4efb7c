/*
 * Packs several small UI and auth callbacks into one Function0 that branches on kind and casts
 * target and arg to whatever that branch needs. It is built by callers such as collectAuthState
 * and run later, so a mismatched target or arg fails with a ClassCastException only when invoked.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.viewModelScope


import com.zalbetec.app.data.SavedSpotEntity

import app.ui.DeferredAction as ActivityDeferredAction

import androidx.activity.compose.ManagedActivityResultLauncher

import java.io.File

import kotlinx.coroutines.launch

import androidx.navigation.NavHostController

import androidx.compose.runtime.MutableIntState

import app.auth.AuthManager

import util.ContextUtils

import app.location.ClearSpotTimestamp
import app.location.MainViewModel

/**
 * Kinds 0 to 6 have fixed branches; any other kind calls target as a no-argument function, then
 * calls arg with false.
 */
class DeferredAction(val kind: Int, val target: Any?, val arg: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // collectAuthState passes the listener it registered, so closing its producer
            // unregisters it.
            0 -> {
                (target as AuthManager).auth.removeAuthStateListener(arg as AuthStateForwarder)
                return
            }
            1 -> {
                (target as MainViewModel).captureTempFile().delete()
                (arg as NavHostController).navigate("create_spot")
                return
            }
            2 -> {
                (target as NavHostController).popBackStack()
                val activity = ContextUtils.findActivity(arg as Context)
                if (activity != null) {
                    // ActivityDeferredAction kind 2 is posted on the main looper, 400 ms after the
                    // pop, only when the context resolves to an activity; otherwise the pop alone
                    // happens.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActivityDeferredAction(activity as androidx.activity.ComponentActivity, 2),
                        400L
                    )
                    return
                }
                return
            }
            3 -> {
                (target as File).delete()
                // Bumping the Compose state after the delete lets readers of the counter
                // recompose.
                val counter = arg as MutableIntState
                counter.intValue = counter.intValue + 1
                return
            }
            4 -> {
                val intent = Intent("android.intent.action.RINGTONE_PICKER").apply {
                    putExtra("android.intent.extra.ringtone.TYPE", 2)
                    putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true)
                    putExtra("android.intent.extra.ringtone.SHOW_SILENT", true)
                    // arg must be a Context to resolve the title string resource.
                    putExtra("android.intent.extra.ringtone.TITLE", (arg as Context).getString(2131624224))
                }
                @Suppress("UNCHECKED_CAST")
                (target as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                return
            }
            5 -> {
                val viewModel = target as MainViewModel
                val spotId = arg as String
                // ClearSpotTimestamp is the coroutine body, so it runs in the view model's scope
                // and is cancelled with it.
                viewModel.viewModelScope.launch(block = ClearSpotTimestamp(viewModel, spotId, null))
                return
            }
            6 -> {
                val spot = arg as SavedSpotEntity
                // For label Park A at 1.5, 2.5 this gives geo:1.5,2.5?q=1.5,2.5(Park%20A); only
                // the label is encoded.
                val geoUri = "geo:${spot.latitude},${spot.longitude}?q=${spot.latitude},${spot.longitude}(${Uri.encode(spot.label)})"
                val mapsUrl = "https://maps.google.com/?q=${spot.latitude},${spot.longitude}"
                val shareText = buildString {
                    append(spot.label)
                    append('\n')
                    append(geoUri)
                    append('\n')
                    append(mapsUrl)
                    append('\n')
                    // A blank note is omitted, so the text ends after the maps URL line.
                    if (!spot.note.isBlank()) {
                        append(spot.note)
                        append('\n')
                    }
                }
                val sendIntent = Intent("android.intent.action.SEND").apply {
                    setType("text/plain")
                    putExtra("android.intent.extra.TEXT", shareText)
                }
                val context = target as Context
                context.startActivity(Intent.createChooser(sendIntent, context.getString(2131624287)))
                return
            }
            else -> {
                (target as Function0<*>).invoke()
                @Suppress("UNCHECKED_CAST")
                (arg as Function1<Boolean, *>).invoke(false)
                return
            }
        }
    }
}
