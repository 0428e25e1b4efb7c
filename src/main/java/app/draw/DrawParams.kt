package app.draw

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * Configuration for a draw scope: density, layout direction, the backing
 * [Canvas], and the current canvas [size] in packed form.
 */
data class DrawParams(
    var density: Density,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas,
    var size: Long,
) {
    /**
     * Size.format shows the packed size Long as dimensions instead of a raw number.
     */
    override fun toString(): String =
        "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas +
            ", size=" + Size(unpackFloat1(size), unpackFloat2(size)).toString() + ")"
}
