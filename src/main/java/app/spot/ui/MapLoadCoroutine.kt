package app.spot.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.location.MainViewModel

/** Requests the location permissions, or saves a new spot from the current form state once they are granted. */
suspend fun mapLoadCoroutine(
    launcher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>,
    viewModel: MainViewModel,
    query: String,
    context: Context,
    onSpotsChanged: (String) -> Unit,
    haptic: HapticFeedback,
    isLoading: MutableState<Boolean>,
    searchText: MutableState<String>,
    city: MutableState<String>,
    country: MutableState<String>,
    savedSpots: MutableState<List<String>>,
    noteText: MutableState<Boolean>,
    showMap: MutableState<Boolean>,
    vibrateOnSave: MutableState<Int?>,
    selectedSpotType: MutableState<String>,
    spotTypeDialogVisible: MutableState<String>,
    selectedIndex: MutableState<Int?>,
    showStatsDialog: MutableState<Boolean>,
) {
    // Without permission, this marks loading, launches the request and returns. Nothing is saved
    // on that pass.
    val granted = hasLocationPermission(context)
    if (!granted) {
        isLoading.value = true
        launcher.launch(permissions)
        return
    }

    // Passes the current value of each state. noteText (the saving flag) is the exception and is
    // written back through the callback.
    saveNewSpot(
        viewModel,
        searchText.value,
        city.value,
        country.value,
        query,
        savedSpots.value,
        context,
        { noteText.value = it },
        onSpotsChanged,
        showMap.value,
        haptic,
        vibrateOnSave.value,
        selectedSpotType.value,
        spotTypeDialogVisible.value,
        selectedIndex.value,
        showStatsDialog.value,
    )
}
