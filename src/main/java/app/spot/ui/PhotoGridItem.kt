/*
 * Draws one photo thumbnail from a file path: a 96 dp image with rounded corners, cropped to fill,
 * with a round 26 dp close button over its top end corner. Tapping the image runs
 * PhotoClickAction, which opens the shared viewer flag, and tapping the close button runs
 * RemoveSpotPhotoAction. Both actions are remembered by key, so they are rebuilt only when their
 * inputs change. FileImage decodes the file once per path and draws nothing if decoding fails.
 */
package app.spot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.asImageBitmap
import com.zalbetec.app.R
import java.io.File

/**
 * Shows one thumbnail of a photo with a small button in its top end corner.
 */
class PhotoGridItem(
    private val paths: List<String>,
    private val enabled: Boolean,
    private val cacheDir: File,
    private val photoPathsState: MutableState<List<String>>,
    private val viewerOpenState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(index: Int) {
        // index must be inside paths or this throws; the click action only checks it against
        // photoPathsState's current list.
        val path = paths[index]

        Box(modifier = Modifier) {
            val imageFile = File(path)
            val contentDescription = stringResource(R.string.photo_thumbnail)
            val imageModifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(8.dp))
            // The action is rebuilt when enabled, cacheDir, photoPathsState, viewerOpenState or
            // index changes.
            val onClick = remember(enabled, cacheDir, photoPathsState, viewerOpenState, index) {
                PhotoClickAction(enabled, index, cacheDir, photoPathsState, viewerOpenState)
            }
            FileImage(
                imageFile,
                contentDescription,
                imageModifier.clickable(onClick = onClick),
                ContentScale.Crop,
            )

            // The key includes path as well as index, so an item that now shows a different photo
            // gets an action bound to the new path.
            val onRemove = remember(path, photoPathsState, index) {
                // The cast gives clickable the () -> Unit type it takes.
                RemoveSpotPhotoAction(path, photoPathsState, index) as () -> Unit
            }
            // Because it comes after the image inside the Box, it is drawn on top and receives
            // taps within its circle.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.45f))
                    .clickable(onClick = onRemove),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Default.Close,
                    stringResource(R.string.remove_photo),
                    Modifier.size(16.dp),
                    Color.White,
                )
            }
        }
    }
}

// Tap on a thumbnail: while enabled, opens the full-size view of the photos.
private class PhotoClickAction(
    private val enabled: Boolean,
    private val index: Int,
    private val cacheDir: File,
    private val photosState: MutableState<List<String>>,
    private val viewerState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A disabled item does nothing, and so does an index no longer in the current list. For
        // example, index 3 after the list shrinks to three photos (indices 0 to 2) leaves the
        // viewer closed.
        if (enabled && index in photosState.value.indices) viewerState.value = true
    }
}

// A photo file decoded into an image; a file that cannot be decoded shows nothing.
@Composable
private fun FileImage(file: File, contentDescription: String, modifier: Modifier, contentScale: ContentScale) {
    // decodeFile returns null for a missing or unreadable file; the early return then draws no
    // image, while the close button is still shown.
    val bitmap = remember(file) { BitmapFactory.decodeFile(file.absolutePath)?.asImageBitmap() } ?: return
    Image(bitmap, contentDescription, modifier, contentScale = contentScale)
}
