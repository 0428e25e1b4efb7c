/*
 * Presents a CanvasDrawScope's params as a DrawContext: canvas, size, density and layoutDirection
 * read and write scope.params directly, so a change made through the scope or through this context
 * is seen by both.
 */
package app.draw

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * The DrawContext of a CanvasDrawScope: its canvas, size, density and layout direction are the
 * scope's params.
 */
class CanvasDrawContext(private val scope: CanvasDrawScope) : DrawContext {
    override var canvas: Canvas
        get() = scope.params.canvas
        set(value) {
            scope.params.canvas = value
        }

    override var size: Size
        get() = Size(unpackFloat1(scope.params.size), unpackFloat2(scope.params.size))
        set(value) {
            // Width is packed first so the getter's unpackFloat1 returns it; Size(100f, 50f) reads
            // back as width 100, height 50.
            scope.params.size = packFloats(value.width, value.height)
        }

    override var density: Density
        get() = scope.params.density
        set(value) {
            scope.params.density = value
        }

    override var layoutDirection: LayoutDirection
        get() = scope.params.layoutDirection
        set(value) {
            scope.params.layoutDirection = value
        }

    /**
     * Built once with this context; if DrawAccess's reflective lookup fails, construction throws
     * IllegalStateException.
     */
    override val transform: DrawTransform = DrawAccess.asDrawTransform(this)
}
