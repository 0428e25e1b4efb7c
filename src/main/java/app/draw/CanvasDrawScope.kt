/*
 * Draws shapes, paths and images onto whatever canvas `params` holds at call time. Every draw
 * method hands its geometry to that canvas together with one of two lazily created `Paint`
 * objects, chosen by whether the style is `Fill` or `Stroke`. `configurePaint` prepares the paint
 * for solid-color draws and `configureBrushPaint` prepares it for brush or image draws. Both write
 * a paint property only when it differs from the current one. The two paints are shared by every
 * draw, so settings left by one draw remain until a later draw of the same style changes them.
 */
package app.draw

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The implementation of [DrawScope] that draws directly on a [graphics.Canvas].
 *
 * This class keeps two [Paint] objects that are reused across
 * draw operations: one for stroked draws and one for filled draws.
 */
class CanvasDrawScope : Density {

    /**
     * Mutable holder read on every call, so replacing `params.canvas`, density or direction
     * redirects all later draws; size starts packed as 0L.
     */
    val params = DrawParams(
        density = Density(1.0f, 1.0f),
        layoutDirection = LayoutDirection.Ltr,
        canvas = DrawAccess.emptyCanvas(),
        size = 0L,
    )

    /**
     * Single context built over this scope; `configureBrushPaint` reads its size through
     * `drawContext` to size brushes.
     */
    val drawContextImpl = CanvasDrawContext(this)

    // Density and font scale come from the current params
    override val density: Float get() = params.density.density
    /**
     * Read from `params` on each access, so a new density object takes effect immediately.
     */
    override val fontScale: Float get() = params.density.fontScale
    val layoutDirection: LayoutDirection get() = params.layoutDirection

    fun drawPath(
        path: Path,
        color: Color,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        // The style picks the fill or the stroke paint, and the color, alpha, filter and blend
        // mode are applied to that paint first.
        params.canvas.drawPath(path, configurePaint(color, style, alpha, colorFilter, blendMode))
    }

    fun drawRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        // Size becomes right and bottom edges: topLeft (10,20) with size 30x40 gives left 10, top
        // 20, right 40, bottom 60.
        params.canvas.drawRect(
            topLeft.x, topLeft.y,
            size.width + topLeft.x,
            size.height + topLeft.y,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    fun drawCircle(
        color: Color,
        radius: Float,
        center: Offset,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        params.canvas.drawCircle(
            center, radius,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    fun drawImage(
        image: ImageBitmap,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        // The image is placed at the origin; a nonzero filter quality value turns bitmap filtering
        // on in `configureBrushPaint`.
        params.canvas.drawImage(
            image, Offset.Zero,
            configureBrushPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low),
        )
    }

    fun drawImageRect(
        image: ImageBitmap,
        srcOffset: IntOffset,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality,
    ) {
        // Passing a null brush sends `configureBrushPaint` down its no-brush branch, so alpha is
        // applied through `paint.alpha` and not through a shader.
        params.canvas.drawImageRect(
            image, srcOffset, srcSize, dstOffset, dstSize,
            configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality),
        )
    }

    fun drawArc(
        color: Color,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        // The oval bounds are computed as in `drawRect`; `false` for useCenter leaves the arc open
        // instead of closing it through the center.
        params.canvas.drawArc(
            topLeft.x, topLeft.y,
            size.width + topLeft.x,
            size.height + topLeft.y,
            startAngle, sweepAngle, false,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    fun drawRoundRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        // The two radii are passed separately, so corners can be elliptical when `cornerRadius.x`
        // differs from `cornerRadius.y`.
        params.canvas.drawRoundRect(
            topLeft.x, topLeft.y,
            size.width + topLeft.x,
            size.height + topLeft.y,
            cornerRadius.x,
            cornerRadius.y,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    val drawContext: CanvasDrawContext
        get() = drawContextImpl

    /**
     * Configures and returns the reusable paint for the given color, style,
     * alpha, color filter and blend mode.
     */
    fun configurePaint(
        color: Color,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ): Paint {
        // The stroke paint also gets its width, cap, miter and join from the `Stroke` during
        // selection.
        val paint = selectPaint(style)
        var targetColor = color
        // Alpha multiplies the color's own alpha: 0.8 times 0.5 gives 0.4; an alpha of 1.0 leaves
        // the color untouched.
        if (alpha != 1.0f) {
            targetColor = targetColor.copy(alpha = targetColor.alpha * alpha)
        }
        // Compares against the framework paint's packed int color converted back to `Color`, and
        // writes only on a difference.
        if (Color(paint.asFrameworkPaint().color) != targetColor) {
            paint.color = targetColor
        }
        // Clears a shader left on this shared paint by an earlier brush draw; otherwise the shader
        // would paint instead of the color.
        if (paint.shader != null) {
            paint.shader = null
            paint.asFrameworkPaint().shader = null
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // Color draws always end with bitmap filtering on; the check skips the write when it is
        // already set.
        if ((if (paint.asFrameworkPaint().isFilterBitmap) 1 else 0) != 1) {
            paint.asFrameworkPaint().isFilterBitmap = 1 != 0
        }
        return paint
    }

    /**
     * Same as [configurePaint] but applies a [Brush] when one is given
     * instead of a color
     */
    fun configureBrushPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality,
    ): Paint {
        // Uses the same cached paint as `configurePaint`, which is why each path resets what the
        // other may have left behind.
        val paint = selectPaint(style)
        if (brush != null) {
            // The brush configures the paint for the current draw size and the given alpha.
            brush.applyTo(drawContext.size, paint, alpha)
        } else {
            if (paint.shader != null) {
                paint.shader = null
                paint.asFrameworkPaint().shader = null
            }
            val currentColor = Color(paint.asFrameworkPaint().color)
            if (currentColor != Color.Unspecified) {
                paint.color = Color.Unspecified
            }
            // The framework alpha is an int from 0 to 255; dividing by 255 compares it with the
            // float, e.g. 128/255 ≈ 0.502 differs from 0.5, so 0.5 is written again.
            if (paint.asFrameworkPaint().alpha.toFloat() / 0xFF.toFloat() != alpha) {
                paint.alpha = alpha
            }
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // Compares filtering as 0 or 1 with `filterQuality.value`, and enables filtering for any
        // nonzero value.
        if ((if (paint.asFrameworkPaint().isFilterBitmap) 1 else 0) != filterQuality.value) {
            paint.asFrameworkPaint().isFilterBitmap = filterQuality.value != 0
        }
        return paint
    }

    fun selectPaint(style: DrawStyle): Paint {
        return when (style) {
            Fill -> {
                // Created on the first fill draw and cached in `fillPaint` for every later fill.
                fillPaint ?: Paint().also {
                    it.style = PaintingStyle.Fill
                    fillPaint = it
                }
            }
            is Stroke -> {
                // Created on the first stroke draw and cached in `strokePaint`; the style is set
                // only once, at creation.
                val stroke = strokePaint ?: Paint().also {
                    it.style = PaintingStyle.Stroke
                    strokePaint = it
                }

                // Each stroke property is copied from the `Stroke` only when it differs from the
                // paint's current value.
                val paint = stroke.asFrameworkPaint()
                if (paint.strokeWidth != style.width) {
                    stroke.asFrameworkPaint().strokeWidth = style.width
                }
                if (stroke.strokeCap != style.cap) {
                    stroke.strokeCap = style.cap
                }
                if (paint.strokeMiter != style.miter) {
                    stroke.asFrameworkPaint().strokeMiter = style.miter
                }
                if (stroke.strokeJoin != style.join) {
                    stroke.strokeJoin = style.join
                }
                // No path effect is configured for strokes, so this never applies
                if (null != null) {
                    stroke.asFrameworkPaint().pathEffect = null
                }

                // The same instance is returned every time, carrying the stroke settings just
                // applied.
                stroke
            }
        }
    }

    /**
     * Null until the first draw of each style; assigning null makes the next draw create a fresh
     * paint.
     */
    var strokePaint: Paint? = null
    var fillPaint: Paint? = null
}
