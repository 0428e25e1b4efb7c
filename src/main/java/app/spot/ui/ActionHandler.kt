/*
 * A single no-argument function object whose action depends on an Int `kind`. Its four untyped
 * slots are cast to the types that kind needs only when `invoke` runs, so a wrongly filled slot
 * fails with a cast error at call time, not at construction. The secondary constructors place
 * typed arguments into the slots and, except for the last one, also fix the kind. Kinds 0 to 5
 * cover setting a title draft, saving a timestamp, copying coordinates, deleting a spot, opening
 * navigation and a tap with sound; any other kind resets review dialog state.
 */
package app.spot.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalbetec.app.data.SavedSpotEntity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.status.UiSound
import com.zalbetec.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.maps.MapOption
import app.location.DeleteSpotCoroutine
import app.location.MainViewModel
import app.location.runSaveSpotTimestamp

/**
 * Each slot has no fixed meaning; what it holds is set by the constructor used and read according
 * to `kind`.
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Slot mapping: reviewCategory goes to first, reviewVisibility to second, showTypeDialog to
     * third and reviewNotes to fourth; kind 6 falls into the else branch.
     */
    constructor(
        showTypeDialog: MutableState<Boolean>,
        reviewNotes: MutableState<Boolean>,
        reviewCategory: MutableState<Boolean>,
        reviewVisibility: MutableState<*>,
    ) : this(reviewCategory, reviewVisibility, showTypeDialog, reviewNotes, 6)

    /**
     * Uses kind 4: context goes to first, mapOption to second, menuExpanded to third and entity
     * to fourth.
     */
    constructor(
        context: Context,
        mapOption: MapOption,
        entity: SavedSpotEntity,
        menuExpanded: MutableState<Boolean>,
    ) : this(context, mapOption, menuExpanded, entity, 4)

    /**
     * Uses kind 1: key goes to first, haptic to second, hapticsState to third and viewModel to
     * fourth.
     */
    constructor(
        viewModel: MainViewModel,
        key: String,
        haptic: HapticFeedback,
        hapticsState: MutableState<Boolean>,
    ) : this(key, haptic, hapticsState, viewModel, 1)

    /**
     * Kinds 3 and 5 call fourth as a function.
     */
    constructor(
        second: Any?,
        first: Any?,
        fourth: () -> Unit,
        third: MutableState<Boolean>,
        kind: Int,
    ) : this(first, second, third, fourth, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val title = first as String
                // Logs only the first 16 characters of the title; shorter titles are logged whole.
                logBreadcrumb("create_title_chip:${title.take(16)}")
                // The draft is set before the haptic call, and haptic exceptions are swallowed, so
                // a feedback failure never skips the title update.
                val draft = third as MutableState<String?>
                draft.value = title
                val hapticsEnabled = fourth as MutableState<Boolean>
                if (hapticsEnabled.value) {
                    val haptic = second as HapticFeedback
                    try {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    } catch (e: Exception) {
                        // Feedback errors are ignored
                    }
                }
            }
            1 -> {
                val viewModel = fourth as MainViewModel
                val key = first as String
                // The save runs in viewModelScope, so `invoke` returns, and the haptic fires,
                // before the save finishes.
                viewModel.viewModelScope.launch { runSaveSpotTimestamp(viewModel, key) }
                val hapticsEnabled = third as MutableState<Boolean>
                if (hapticsEnabled.value) {
                    (second as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            2 -> {
                val context = first as Context
                // The clip text is "latitude,longitude", for example "48.1,11.5", labelled
                // "coords".
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val entity = second as SavedSpotEntity
                clipboard.setPrimaryClip(ClipData.newPlainText("coords", "${entity.latitude},${entity.longitude}"))
                val messages = fourth as SnackbarHostState
                val scope = third as CoroutineScope
                // `showSnackbar` suspends, so the message is shown from a coroutine in the
                // caller's scope.
                scope.launch { showCopiedMessage(messages, context) }
            }
            3 -> {
                val viewModel = second as MainViewModel
                val preferred = first as String
                // The delete runs asynchronously; the menu is closed and the callback in `fourth`
                // runs immediately, without waiting for it.
                viewModel.viewModelScope.launch { DeleteSpotCoroutine(viewModel, preferred).execute() }
                val menuExpanded = third as MutableState<Boolean>
                menuExpanded.value = false
                (fourth as () -> Unit).invoke()
            }
            4 -> {
                val map = second as MapOption
                val entity = fourth as SavedSpotEntity
                val target = first as Context
                // The same "lat,lng" string is shared by every map branch below.
                val coords = "${entity.latitude},${entity.longitude}"
                when (map.id) {
                    "google_maps" -> {
                        // The intent is first limited to one maps package; if no activity resolves
                        // it, the same URI is sent without a package so any handler can take it.
                        val uri = Uri.parse("google.navigation:q=$coords")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setPackage("com.google.android.apps.maps")
                        if (intent.resolveActivity(target.packageManager) != null) {
                            target.startActivity(intent)
                        } else {
                            target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                    "geo" -> {
                        // Uses a geo URI whose query repeats the coordinates as the place to show.
                        target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coords?q=$coords")))
                    }
                    "waze" -> {
                        // Tries the app scheme first and falls back to the web link when no
                        // installed activity resolves it.
                        val wazeUri = Uri.parse("waze://?ll=$coords&navigate=yes")
                        val webUri = Uri.parse("https://waze.com/ul?ll=$coords&navigate=yes")
                        val intent = Intent(Intent.ACTION_VIEW, wazeUri)
                        if (intent.resolveActivity(target.packageManager) != null) {
                            target.startActivity(intent)
                        } else {
                            target.startActivity(Intent(Intent.ACTION_VIEW, webUri))
                        }
                    }
                    else -> {
                        // Any other map id shows a system chooser over a plain geo intent, with no
                        // chooser title.
                        target.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coords?q=$coords")), null))
                    }
                }
                // The overflow menu is closed after the intent has been started.
                val menuExpanded = third as MutableState<Boolean>
                menuExpanded.value = false
            }
            5 -> {
                // The order is haptic when enabled, then the tap sound, then the save-and-review
                // callback.
                val hapticsEnabled = third as MutableState<Boolean>
                if (hapticsEnabled.value) {
                    (second as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
                val viewModel = first as MainViewModel
                viewModel.playUiSound(UiSound.Tap)
                val onSaveAndReview = fourth as () -> Unit
                onSaveAndReview()
            }
            else -> {
                // Closes both dialogs and clears the review selections, with visibility reset to
                // null.
                val showTypeDialog = third as MutableState<Boolean>
                showTypeDialog.value = false
                val reviewNotes = fourth as MutableState<Boolean>
                reviewNotes.value = false
                val reviewCategory = first as MutableState<Boolean>
                reviewCategory.value = false
                val reviewVisibility = second as MutableState<String?>
                reviewVisibility.value = null
            }
        }
    }
}

/** Tells the user that the coordinates are on the clipboard. */
suspend fun showCopiedMessage(messages: SnackbarHostState, context: Context) {
    // Suspends until the snackbar is dismissed.
    messages.showSnackbar(context.getString(R.string.coordinates_copied))
}
