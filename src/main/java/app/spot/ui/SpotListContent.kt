package app.spot.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalbetec.app.data.SavedSpotEntity
import java.io.File

class SpotListContent(
    val pendingState: MutableState<List<SavedSpotEntity>>,
    val savedSpotsState: MutableState<List<SavedSpotEntity>>,
    val cameraPositionState: State<*>,
    val cacheFile: File,
    val hasPending: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (hasPending) {
            // The pending header has a fixed key, so it cannot collide with spot keys as long as
            // none equals it.
            scope.item(key = "pending_camera") {
                PendingSyncSectionInContent(cacheFile, pendingState, savedSpotsState, cameraPositionState, hasPending)
            }
        }
        // Rows come from pendingState, not savedSpotsState.
        val spots = pendingState.value
        // Falls back to the timestamp when spotId is empty. LazyList keys must be unique within
        // the list.
        val spotKey: (SavedSpotEntity) -> Any = { spot -> spot.spotId.ifEmpty { spot.timestamp.toString() } }
        scope.items(
            items = spots,
            key = spotKey,
            itemContent = { spot -> SpotItemInContent(spot, hasPending, cacheFile, pendingState, savedSpotsState) },
        )
    }
}
