/*
 * Shows the given image files in a full-screen black dialog, one file per page of a horizontal
 * pager, with a close button in the top-right corner. The close button and the platform dismiss
 * request both call onDismiss. The dialog keeps no visibility state of its own, so the caller
 * closes it by no longer composing it.
 */
package app.spot.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File

/** Full-screen viewer of spot photos, opened at [initialIndex]; swiping pages through [photos]. */
@Composable
fun PhotoViewerDialog(photos: List<File>, initialIndex: Int, onDismiss: () -> Unit) {
    // Turning off usePlatformDefaultWidth lets the dialog cover the whole screen instead of the
    // platform's narrower dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // The start page is clamped into range. With 5 photos, an index of 7 becomes 4 and -1
            // becomes 0. For an empty list the upper bound is raised to 0, which keeps coerceIn
            // from throwing, and the pager then has no pages.
            val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, (photos.size - 1).coerceAtLeast(0))) { photos.size }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val photo = photos[page]
                // The decoded bitmap is remembered per file, so a page decodes once while it stays
                // composed. A file that cannot be decoded gives null and leaves a blank black
                // page.
                val bitmap = remember(photo) { BitmapFactory.decodeFile(photo.absolutePath)?.asImageBitmap() }
                if (bitmap != null) {
                    Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
            }
            // Declared after the pager in the Box, so it is drawn on top of the photos.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Default.Close, null, tint = Color.White)
            }
        }
    }
}
