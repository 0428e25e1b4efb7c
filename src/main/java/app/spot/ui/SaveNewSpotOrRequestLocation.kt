package app.spot.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.location.MainViewModel

/** Requests the location permissions, or saves a new spot from the current form state once they are granted. */
suspend fun saveNewSpotOrRequestLocation(
    launcher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>,
    viewModel: MainViewModel,
    defaultType: String,
    context: Context,
    onCreated: (String) -> Unit,
    haptic: HapticFeedback,
    permissionRequested: MutableState<Boolean>,
    title: MutableState<String>,
    note: MutableState<String>,
    type: MutableState<String>,
    photos: MutableState<List<String>>,
    saving: MutableState<Boolean>,
    hapticsEnabled: MutableState<Boolean>,
    timerMinutes: MutableState<Int?>,
    label: MutableState<String>,
    message: MutableState<String>,
    color: MutableState<Int?>,
    sound: MutableState<Boolean>,
) {
    // Without permission, this marks the request as made, launches it and returns. Nothing is
    // saved on that pass.
    val granted = hasLocationPermission(context)
    if (!granted) {
        permissionRequested.value = true
        launcher.launch(permissions)
        return
    }

    // Passes the current value of each state. saving is the exception and is written back
    // through the callback.
    saveNewSpot(
        viewModel,
        title.value,
        note.value,
        type.value,
        defaultType,
        photos.value,
        context,
        { saving.value = it },
        onCreated,
        hapticsEnabled.value,
        haptic,
        timerMinutes.value,
        label.value,
        message.value,
        color.value,
        sound.value,
    )
}
