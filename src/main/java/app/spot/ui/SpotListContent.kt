/*
 * Fills a lazy list with photo thumbnails. When `hasPending` is true, a pending capture read from
 * `cacheFile` comes first, followed by one entry for each spot in `pendingState`. Each thumbnail
 * decodes its file at reduced size and is kept while its path stays the same. Spots without a
 * photo path take a list slot but draw nothing.
 */
package app.spot.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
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

    /**
     * `pendingState` is read when the lambda runs, so the list reflects the value at that moment.
     */
    override fun invoke(scope: LazyListScope) {
        if (hasPending) {
            // A fixed key keeps the pending item's identity stable as spots above or below it
            // change.
            scope.item(key = "pending_camera") {
                PendingCaptureItem(cacheFile, pendingState, savedSpotsState, cameraPositionState, hasPending)
            }
        }
        val spots = pendingState.value
        // Keys on id, or on the creation time when id is empty: id "" with createdAtEpochMs 42
        // gives key "42".
        val spotKey: (SavedSpotEntity) -> Any = { spot -> spot.id.ifEmpty { spot.createdAtEpochMs.toString() } }
        scope.items(
            items = spots,
            key = spotKey,
            itemContent = { spot -> SpotPhotoItem(spot, hasPending, cacheFile, pendingState, savedSpotsState) },
        )
    }
}

/** The pending camera capture in [cacheFile], shown first in the strip. */
@Composable
private fun PendingCaptureItem(
    cacheFile: File,
    pendingState: MutableState<List<SavedSpotEntity>>,
    savedSpotsState: MutableState<List<SavedSpotEntity>>,
    cameraPositionState: State<*>,
    hasPending: Boolean,
) {
    // Shows whatever image is currently stored at the cache file path.
    PhotoThumbnail(cacheFile.absolutePath)
}

/** One entry of the strip: the photo of [spot]. */
@Composable
private fun SpotPhotoItem(
    spot: SavedSpotEntity,
    hasPending: Boolean,
    cacheFile: File,
    pendingState: MutableState<List<SavedSpotEntity>>,
    savedSpotsState: MutableState<List<SavedSpotEntity>>,
) {
    // A null photo path renders nothing for this spot.
    spot.photoAbsolutePath?.let { PhotoThumbnail(it) }
}

@Composable
private fun PhotoThumbnail(path: String) {
    // Decodes again only when the path changes; inSampleSize 4 reads a quarter of each side, e.g.
    // 4000x3000 becomes 1000x750, and an unreadable file yields null.
    val bitmap = remember(path) { BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 4 })?.asImageBitmap() }
    if (bitmap != null) {
        // Shown as a 70dp square cropped to fill, inset by 4dp padding, with no content
        // description.
        Image(bitmap, null, Modifier.padding(4.dp).size(70.dp), contentScale = ContentScale.Crop)
    }
}
