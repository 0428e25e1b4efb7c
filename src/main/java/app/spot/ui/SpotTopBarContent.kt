package app.spot.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import app.compose.runComposable
import com.zalbetec.app.data.SavedSpotEntity

/** Title slot of the spot detail top bar (SpotDetailTopBarContent): the spot's label on one line. */
class SpotHeaderContent(
    @JvmField val state: MutableState<*>,
    @JvmField val entity: SavedSpotEntity,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(entity.label, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Navigation-icon slot of the spot detail top bar: a back button running [onAction]. */
class ActionIconContent(
    @JvmField val onAction: () -> Unit,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        IconButton(onClick = onAction) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
        }
    }
}
