@file:JvmName("MapsBridge")

package app.compose

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/**
 * maps-compose Marker (JVM name Marker-qld6geY) for compiled-form Java callers, with the same
 * arguments, Composer, $changed flags and $default mask; a set $default bit means the library
 * default for that parameter. The two offsets arrive as packed longs.
 */
@JvmName("Marker")
fun Marker(
    state: MarkerState, contentDescription: String?, alpha: Float, anchor: Long, draggable: Boolean,
    flat: Boolean, icon: BitmapDescriptor?, infoWindowAnchor: Long, rotation: Float, snippet: String?,
    tag: Any?, title: String?, visible: Boolean, zIndex: Float, onClick: ((Marker) -> Boolean)?,
    onInfoWindowClick: ((Marker) -> Unit)?, onInfoWindowClose: ((Marker) -> Unit)?,
    onInfoWindowLongClick: ((Marker) -> Unit)?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = runComposable(composer) {
    fun isDefault(bit: Int) = default and (1 shl bit) != 0
    Marker(
        state = state,
        contentDescription = if (isDefault(1)) "" else contentDescription,
        alpha = if (isDefault(2)) 1.0f else alpha,
        anchor = if (isDefault(3)) Offset(0.5f, 1.0f) else offsetOf(anchor),
        draggable = if (isDefault(4)) false else draggable,
        flat = if (isDefault(5)) false else flat,
        icon = if (isDefault(6)) null else icon,
        infoWindowAnchor = if (isDefault(7)) Offset(0.5f, 0.0f) else offsetOf(infoWindowAnchor),
        rotation = if (isDefault(8)) 0.0f else rotation,
        snippet = if (isDefault(9)) null else snippet,
        tag = if (isDefault(10)) null else tag,
        title = if (isDefault(11)) null else title,
        visible = if (isDefault(12)) true else visible,
        zIndex = if (isDefault(13)) 0.0f else zIndex,
        onClick = if (isDefault(14) || onClick == null) { { false } } else onClick,
        onInfoWindowClick = if (isDefault(15) || onInfoWindowClick == null) { {} } else onInfoWindowClick,
        onInfoWindowClose = if (isDefault(16) || onInfoWindowClose == null) { {} } else onInfoWindowClose,
        onInfoWindowLongClick = if (isDefault(17) || onInfoWindowLongClick == null) { {} } else onInfoWindowLongClick,
    )
}

/** The Offset whose packed value is [packed] (x in the high 32 bits, y in the low 32). */
private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** material3 CardDefaults.cardColors(containerColor) (JVM name mangled), other colours at their defaults. */
fun cardColors(containerColor: Color, composer: Composer): CardColors {
    var colors: CardColors? = null
    runComposable(composer) { colors = CardDefaults.cardColors(containerColor = containerColor) }
    return colors!!
}
