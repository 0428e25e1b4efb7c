package app.spot.ui

import activity.ActivityLauncher
import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalbetec.app.data.SavedSpotEntity
import haptic.HapticFeedback
import app.location.MainViewModel

/** Requests the location permissions, or saves a new spot from the current form state once they are granted. */
suspend fun mapLoadCoroutine(
    launcher: ActivityLauncher,
    permissions: Array<String>,
    viewModel: MainViewModel,
    query: String,
    context: Context,
    onSpotsChanged: (List<SavedSpotEntity>) -> Unit,
    haptic: HapticFeedback,
    isLoading: MutableState<Boolean>,
    searchText: MutableState<String>,
    city: MutableState<String>,
    country: MutableState<String>,
    savedSpots: MutableState<List<SavedSpotEntity>>,
    noteText: MutableState<String>,
    showMap: MutableState<Boolean>,
    vibrateOnSave: MutableState<Int>,
    selectedSpotType: MutableState<String?>,
    spotTypeDialogVisible: MutableState<String?>,
    selectedIndex: MutableState<Int>,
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

    // Passes the current value of each state. noteText is the exception and is written back
    // through the callback.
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
