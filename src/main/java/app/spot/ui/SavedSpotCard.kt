/*
 * Draws one saved-spot row: label, category, creation date, optional distance, reminder countdown
 * and elapsed timer, plus a favorite button and an overflow menu with one archive or restore item.
 * Both timers are computed from the caller-supplied now, so the row changes only when it is
 * recomposed with a new value. normalizeDuration clamps negative spans to zero before
 * formatDuration renders them. formatDistance is a standalone helper for producing text such as
 * distanceText.
 */
package app.spot.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalbetec.app.data.SavedSpotEntity
import java.text.DateFormat

/**
 * The caller owns menu visibility: the row reports open and close through onMenuExpandedChange and
 * reads menuExpanded back. highlighted only enlarges and bolds the two timer lines.
 */
@Composable
fun ColumnScope.SavedSpotCard(
    onFavorite: () -> Unit,
    spot: com.zalbetec.app.data.SavedSpotEntity,
    categoryColor: Color,
    dateFormatter: DateFormat,
    distanceText: String?,
    now: Long,
    highlighted: Boolean,
    onMenuExpandedChange: (Boolean) -> Unit,
    menuExpanded: Boolean,
    onMenuAction: () -> Unit,
    archived: Boolean,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take all the width left after the two icon buttons.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = spot.label,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // A null or blank category falls back to a fixed string resource.
            val categoryLabel = spot.category?.takeIf { it.isNotBlank() } ?: stringResource(2131623988)
            Text(text = categoryLabel, color = categoryColor, style = MaterialTheme.typography.bodySmall)
            val createdLabel = stringResource(2131624265, dateFormatter.format(spot.createdAtEpochMs))
            Text(
                text = createdLabel,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            if (distanceText != null) {
                Text(
                    text = distanceText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Example: an end 90,000 ms after now gives remaining 90000 and the text 1:30. An end
            // that has already passed clamps to 0 and uses the second resource instead.
            if (spot.reminderEndEpochMs != null) {
                val remaining = normalizeDuration(spot.reminderEndEpochMs - now)
                val reminderText = if (remaining > 0) {
                    stringResource(2131624241, formatDuration(remaining))
                } else {
                    stringResource(2131624237)
                }
                Text(
                    text = reminderText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Medium,
                    style = if (highlighted) MaterialTheme.typography.titleMedium else MaterialTheme.typography.labelMedium
                )
            }
            if (spot.elapsedStartedAtEpochMs != null) {
                // A start later than now clamps to zero, so the timer shows 0:00 rather than a
                // negative span.
                val delta = normalizeDuration(now - spot.elapsedStartedAtEpochMs)
                Text(
                    text = stringResource(2131624054, formatDuration(delta)),
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Medium,
                    style = if (highlighted) MaterialTheme.typography.titleMedium else MaterialTheme.typography.labelMedium
                )
            }
        }
        IconButton(onClick = onFavorite) {
            // The favorite icon content comes from FavoriteIconContent for this spot, invoked with
            // the current composer.
            FavoriteIconContent(spot, 0).invoke(currentComposer, 0)
        }
        // The Box anchors the DropdownMenu to the more button, and tapping that button only asks
        // the caller to expand the menu.
        Box(modifier = Modifier) {
            IconButton(onClick = { onMenuExpandedChange(true) }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { onMenuExpandedChange(false) }
            ) {
                SavedSpotMenuItems(onMenuAction, onMenuExpandedChange, archived)
            }
        }
    }
}

// The overflow menu of a row: one archive / restore item (text and icon from ArchiveItemContent).
@Composable
private fun SavedSpotMenuItems(onAction: () -> Unit, onExpandedChange: (Boolean) -> Unit, archived: Boolean) {
    // onClick first asks the caller to close the menu, then runs the archive or restore action.
    DropdownMenuItem(
        text = { ArchiveItemContent(archived, 0).invoke(currentComposer, 0) },
        onClick = {
            onExpandedChange(false)
            onAction()
        },
        leadingIcon = { ArchiveItemContent(archived, 1).invoke(currentComposer, 0) },
    )
}

// A time left or elapsed, never negative.
fun normalizeDuration(ms: Long): Long = ms.coerceAtLeast(0L)

// Milliseconds as h:mm:ss, or m:ss under an hour.
fun formatDuration(ms: Long): String {
    // Integer division drops leftover milliseconds. Example: 3,725,000 ms is 3725 s, so h=1, m=2,
    // s=5 and the result is 1:02:05, while 65,000 ms gives 1:05.
    val totalSeconds = ms / 1000
    val h = totalSeconds / 3600
    val m = totalSeconds % 3600 / 60
    val s = totalSeconds % 60
    return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
}

// A distance in meters, in metric (m / km) or imperial (ft / mi) units.
fun formatDistance(context: android.content.Context, meters: Float, imperial: Boolean): String? {
    if (imperial) {
        // Below 1000 ft the result is whole feet; otherwise it is miles computed from meters.
        // Example: 500 m is about 1640 ft, giving 1640 ft, and 2000 m gives 1.2 mi. String.format
        // uses the default locale, so the decimal separator can vary.
        val feet = meters * 3.28084f
        return if (feet < 1000f) String.format("%.0f ft", feet) else String.format("%.1f mi", meters / 1609.344f)
    }
    // Metric example: 850 m gives 850 m, and 1500 m gives 1.5 km.
    return if (meters < 1000f) String.format("%.0f m", meters) else String.format("%.1f km", meters / 1000f)
}
