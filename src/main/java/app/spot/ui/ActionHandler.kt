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
 * One class serves several actions. kind selects the branch, and each branch casts the four
 * untyped fields, so constructor argument order must match those casts.
 */
class ActionHandler(
    val other: Any?,
    val spotSerializer: Any?,
    val saveToast: Any?,
    val viewModel: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Uses kind 6, which reaches the else branch and resets all four states.
     */
    constructor(
        saveToast: MutableState<Boolean>,
        viewModel: MutableState<Boolean>,
        other: MutableState<Boolean>,
        spotSerializer: MutableState<*>,
    ) : this(other, spotSerializer, saveToast, viewModel, 6)

    /**
     * Uses kind 4: context goes to other, mapOption to spotSerializer, menuExpanded to saveToast
     * and entity to viewModel.
     */
    constructor(
        context: Context,
        mapOption: MapOption,
        entity: SavedSpotEntity,
        menuExpanded: MutableState<Boolean>,
    ) : this(context, mapOption, menuExpanded, entity, 4)

    /**
     * Uses kind 1: key goes to other, haptic to spotSerializer and hapticsState to saveToast.
     */
    constructor(
        viewModel: MainViewModel,
        key: String,
        haptic: HapticFeedback,
        hapticsState: MutableState<Boolean>,
    ) : this(key, haptic, hapticsState, viewModel, 1)

    /**
     * Kinds 3 and 5 call viewModel as a function.
     */
    constructor(
        spotSerializer: Any?,
        other: Any?,
        viewModel: () -> Unit,
        saveToast: MutableState<Boolean>,
        kind: Int,
    ) : this(other, spotSerializer, saveToast, viewModel, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val title = other as String
                // Only the breadcrumb gets the 16-character truncation. The draft receives the
                // full title.
                logBreadcrumb("create_title_chip:${title.take(16)}")
                val draft = saveToast as MutableState<String?>
                draft.value = title
                val haptic = viewModel as MutableState<Boolean>
                if (haptic.value) {
                    val h = spotSerializer as HapticFeedback
                    // The draft is set before feedback, so a failed vibration still leaves it
                    // updated.
                    try {
                        h.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    } catch (e: Exception) {
                        // Feedback errors are ignored
                    }
                }
            }
            1 -> {
                val spotLabel = viewModel as MainViewModel
                val key = other as String
                // The timestamp save runs in the view model's scope, so it is not awaited before
                // the haptic feedback.
                spotLabel.viewModelScope.launch { runSaveSpotTimestamp(spotLabel, key) }
                val set = saveToast as MutableState<Boolean>
                if (set.value) {
                    (spotSerializer as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            2 -> {
                val context = other as Context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val entity = spotSerializer as SavedSpotEntity
                // Copies plain text in the form "latitude,longitude", for example "48.85,2.35".
                clipboard.setPrimaryClip(ClipData.newPlainText("coords", "${entity.latitude},${entity.longitude}"))
                val messages = viewModel as SnackbarHostState
                val scope = saveToast as CoroutineScope
                // The message is launched only after the clip has been set.
                scope.launch { showCopiedMessage(messages, context) }
            }
            3 -> {
                val viewModel = spotSerializer as MainViewModel
                val preferred = other as String
                // Clearing runs asynchronously. The menu closes and the callback runs without
                // waiting for it.
                viewModel.viewModelScope.launch { DeleteSpotCoroutine(viewModel, preferred).execute() }
                val menuExpanded = saveToast as MutableState<Boolean>
                menuExpanded.value = false
                (this.viewModel as () -> Unit).invoke()
            }
            4 -> {
                val map = spotSerializer as MapOption
                val entity = viewModel as SavedSpotEntity
                val target = other as Context
                val coords = "${entity.latitude},${entity.longitude}"
                when (map.id) {
                    "google_maps" -> {
                        val uri = Uri.parse("google.navigation:q=$coords")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Targets the Maps package first. If that package cannot resolve, the same
                        // navigation URI goes to any handler.
                        intent.setPackage("com.google.android.apps.maps")
                        if (intent.resolveActivity(target.packageManager) != null) {
                            target.startActivity(intent)
                        } else {
                            target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                    "geo" -> {
                        // The geo URI both centres on the coordinates and queries them.
                        target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coords?q=$coords")))
                    }
                    "waze" -> {
                        val wazeUri = Uri.parse("waze://?ll=$coords&navigate=yes")
                        val webUri = Uri.parse("https://waze.com/ul?ll=$coords&navigate=yes")
                        val intent = Intent(Intent.ACTION_VIEW, wazeUri)
                        // Falls back to the web link when no app handles the waze scheme.
                        if (intent.resolveActivity(target.packageManager) != null) {
                            target.startActivity(intent)
                        } else {
                            target.startActivity(Intent(Intent.ACTION_VIEW, webUri))
                        }
                    }
                    else -> {
                        // Any other id opens a chooser over a plain geo URI.
                        target.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coords?q=$coords")), null))
                    }
                }
                // The menu closes only after startActivity returns. If it throws, the menu stays
                // open.
                val menuExpanded = saveToast as MutableState<Boolean>
                menuExpanded.value = false
            }
            5 -> {
                val haptic = saveToast as MutableState<Boolean>
                if (haptic.value) {
                    (spotSerializer as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
                val onRequestLocation = other as MainViewModel
                // Haptic feedback fires before the load result and before the callback.
                onRequestLocation.playUiSound(UiSound.Tap)
                val onSaveAndReview = viewModel as () -> Unit
                onSaveAndReview()
            }
            else -> {
                // Kind 6 and any unmatched kind land here.
                val showTypeDialog = saveToast as MutableState<Boolean>
                showTypeDialog.value = false
                val reviewNotes = viewModel as MutableState<Boolean>
                reviewNotes.value = false
                val reviewCategory = other as MutableState<Boolean>
                reviewCategory.value = false
                val reviewVisibility = spotSerializer as MutableState<String?>
                reviewVisibility.value = null
            }
        }
    }
}

/** Tells the user that the coordinates are on the clipboard. */
suspend fun showCopiedMessage(messages: SnackbarHostState, context: Context) {
    messages.showSnackbar(context.getString(R.string.coordinates_copied))
}
