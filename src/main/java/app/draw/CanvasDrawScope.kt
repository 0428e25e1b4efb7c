package app.draw

import common.PaintWrapper
import geometry.CornerRadius
import geometry.Offset
import geometry.Size
import graphics.Brush
import graphics.ColorFilter
import colorspace.ColorUtils
import colorspace.ColorValues
import graphics.ImageBitmap
import graphics.ImageSource
import graphics.Path
import holder.AuthHolder
import unit.LayoutDirection

/**
 * The implementation of [DrawScope] that draws directly on a [graphics.Canvas].
 *
 * This class keeps two [PaintWrapper] objects that are reused across
 * draw operations: one for stroked draws and one for filled draws.
 */
class CanvasDrawScope : DrawScope {

    /**
     * Starts at zero packed size, left-to-right and default density. The fields are vars so each
     * draw can reassign them.
     */
    val params = DrawParams(
        density = DensityDefaults.Default,
        layoutDirection = LayoutDirection.Ltr,
        canvas = CanvasHolder(),
        size = 0L,
    )

    val drawContextImpl = AuthHolder(this)

    // Density and font scale come from the current params
    override val density: Float get() = params.density.density
    override val fontScale: Float get() = params.density.fontScale
    override val layoutDirection: LayoutDirection get() = params.layoutDirection

    override fun drawPath(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        params.canvas.drawPath(path, configurePaint(color, style, alpha, colorFilter, blendMode))
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // Turns top-left plus size into left, top, right and bottom edges. For example, topLeft
        // (10, 20) and size 30x40 give right 40 and bottom 60.
        params.canvas.drawRect(
            Offset.x(topLeft), Offset.y(topLeft),
            Size.width(size) + Offset.x(topLeft),
            Size.height(size) + Offset.y(topLeft),
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        params.canvas.drawCircle(
            radius, center,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        params.canvas.drawImage(
            image,
            configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1),
        )
    }

    override fun drawImageRect(
        image: ImageSource,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
    ) {
        params.canvas.drawImageRect(
            image, srcOffset, srcSize, dstOffset, dstSize,
            configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality),
        )
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // Uses the same edge conversion as drawRect. The start and sweep angles pass through
        // unchanged.
        params.canvas.drawArc(
            Offset.x(topLeft), Offset.y(topLeft),
            Size.width(size) + Offset.x(topLeft),
            Size.height(size) + Offset.y(topLeft),
            startAngle, sweepAngle,
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        params.canvas.drawRoundRect(
            Offset.x(topLeft), Offset.y(topLeft),
            Size.width(size) + Offset.x(topLeft),
            Size.height(size) + Offset.y(topLeft),
            CornerRadius.x(cornerRadius),
            CornerRadius.y(cornerRadius),
            configurePaint(color, style, alpha, colorFilter, blendMode),
        )
    }

    override val drawContext: AuthHolder
        get() = drawContextImpl

    /**
     * Configures and returns the reusable paint for the given color, style,
     * alpha, color filter and blend mode.
     */
    fun configurePaint(
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ): PaintWrapper {
        // Both paints are shared across calls, so every property below is reset on each call.
        // Otherwise settings from an earlier draw would carry over.
        val p = selectPaint(style)
        var c = color
        // Scales the color's own alpha. A color alpha of 0.5 with alpha 0.5 gives 0.25.
        if (alpha != 1.0f) {
            c = ColorValues.copyWithAlpha(c, ColorValues.alpha(c) * alpha)
        }
        // Each setter runs only when the value differs, which skips redundant paint writes.
        if (!ColorValues.sameColor(ColorUtils.toColor(p.paint.color), c)) {
            p.setColor(c)
        }
        // A shader left by a brush draw would override the solid color, so it is cleared on both
        // the wrapper and the paint.
        if (p.shader != null) {
            p.shader = null
            p.paint.shader = null
        }
        if (p.colorFilter != colorFilter) {
            p.setColorFilter(colorFilter)
        }
        if (!ColorUtils.blendModeEquals(p.blendMode, blendMode)) {
            p.setBlendMode(blendMode)
        }
        // Color draws always compare against filter quality 1, so the flag ends the same way
        // whatever an earlier image draw set.
        if (!ColorUtils.filterQualityEquals(if (p.paint.isFilterBitmap) 1 else 0, 1)) {
            p.paint.isFilterBitmap = !ColorUtils.filterQualityEquals(1, 0)
        }
        return p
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
        blendMode: Int,
        filterQuality: Int,
    ): PaintWrapper {
        val p = selectPaint(style)
        // A brush sets the paint from the scope size and alpha. Without one, the shader is cleared
        // and the color reset to Unspecified, so only alpha applies.
        if (brush != null) {
            brush.applyTo(alpha, size, p)
        } else {
            if (p.shader != null) {
                p.shader = null
                p.paint.shader = null
            }
            val currentColor = ColorUtils.toColor(p.paint.color)
            if (!ColorValues.sameColor(currentColor, ColorValues.Unspecified)) {
                p.setColor(ColorValues.Unspecified)
            }
            // Paint alpha runs 0..255, so dividing by 255 compares it on the 0..1 scale. For
            // example, 128 gives about 0.502.
            if (p.paint.alpha.toFloat() / 0xFF.toFloat() != alpha) {
                p.setAlpha(alpha)
            }
        }
        if (p.colorFilter != colorFilter) {
            p.setColorFilter(colorFilter)
        }
        if (!ColorUtils.blendModeEquals(p.blendMode, blendMode)) {
            p.setBlendMode(blendMode)
        }
        // Filtering ends up on for every filterQuality except 0.
        if (!ColorUtils.filterQualityEquals(if (p.paint.isFilterBitmap) 1 else 0, filterQuality)) {
            p.paint.isFilterBitmap = !ColorUtils.filterQualityEquals(filterQuality, 0)
        }
        return p
    }

    /**
     * Each paint is created once on first use and kept afterwards. Fill uses style 0 and stroke
     * uses style 1.
     */
    fun selectPaint(style: DrawStyle): PaintWrapper {
        return when (style) {
            Fill -> {
                fillPaint ?: ColorUtils.newPaint().also {
                    it.setStyle(0)
                    fillPaint = it
                }
            }
            is Stroke -> {
                val stroke = strokePaint ?: ColorUtils.newPaint().also {
                    it.setStyle(1)
                    strokePaint = it
                }

                val paint = stroke.paint
                // Stroke width, cap, miter and join are written only when they differ from the
                // requested Stroke.
                if (paint.strokeWidth != style.width) {
                    stroke.paint.strokeWidth = style.width
                }
                if (!ColorUtils.strokeCapEquals(stroke.getStrokeCap(), style.cap)) {
                    stroke.setStrokeCap(style.cap)
                }
                if (paint.strokeMiter != style.miter) {
                    stroke.paint.strokeMiter = style.miter
                }
                if (!ColorUtils.strokeJoinEquals(stroke.getStrokeJoin(), style.join)) {
                    stroke.setStrokeJoin(style.join)
                }
                // No path effect is configured for strokes, so this never applies
                if (null != null) {
                    stroke.paint.pathEffect = null
                }

                stroke
            }
        }
    }

    /**
     * Both stay null until selectPaint first asks for that style.
     */
    var strokePaint: PaintWrapper? = null
    var fillPaint: PaintWrapper? = null
}
