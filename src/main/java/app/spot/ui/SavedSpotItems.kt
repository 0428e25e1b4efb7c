/*
 * Builds one saved-spot row. It picks an accent colour and a date formatter, then passes them with
 * every argument except modifier, composer and changed on to SavedSpotCard inside a Card. The body
 * runs through runComposable with the caller's composer.
 */
package app.spot.ui

import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable
import com.zalbetec.app.data.SavedSpotEntity
import java.text.DateFormat

/**
 * One row of the saved-spots list: a Card holding SavedSpotCard. Called in compiled form (explicit
 * Composer) by SavedSpotItemRenderer and SpotListItemContent.
 */
object SavedSpotItems {
    @JvmStatic
    fun SavedSpotItem(
        spot: SavedSpotEntity,
        archived: Boolean,
        now: Long,
        highlighted: Boolean,
        distanceText: String?,
        onFavorite: Function0<Unit>,
        onMenuAction: Function0<Unit>,
        menuExpanded: Boolean,
        onMenuExpandedChange: Function1<Boolean, Unit>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // A stored pin colour wins. When pinColorArgb is null, the theme's primary colour is used.
        val categoryColor = spot.pinColorArgb?.let { Color(it) } ?: MaterialTheme.colorScheme.primary
        // One formatter, with a medium date and a short time, is created on first composition and
        // reused on later recompositions.
        val dateFormatter = remember { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) }
        Card(modifier = modifier) {
            SavedSpotCard(onFavorite, spot, categoryColor, dateFormatter, distanceText, now, highlighted,
                onMenuExpandedChange, menuExpanded, onMenuAction, archived)
        }
    }
}
