package app.draw

import geometry.Size
import graphics.Canvas
import unit.Density
import unit.LayoutDirection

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
            ", size=" + Size.format(size) + ")"
}
