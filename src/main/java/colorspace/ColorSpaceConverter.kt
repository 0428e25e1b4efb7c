package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator

/**
 * Converts between Android's [android.graphics.ColorSpace] and
 * Compose's [ColorSpace].
 *
 * Well-known color spaces are mapped onto each other directly.
 * For RGB color spaces that are not one of the named ones, the converter
 * extracts primaries, transfer parameters or functions, and white point
 * to construct an equivalent instance. Anything else falls back to sRGB.
 */
object ColorSpaceConverter {

    /**
     * Convert a Compose [ColorSpace] to an [android.graphics.ColorSpace].
     *
     * Maps well-known Compose color spaces to their Android
     * `ColorSpace.Named` equivalents. For custom RGB spaces, constructs an
     * [android.graphics.ColorSpace.Rgb] from the Compose color space's data.
     *
     * @param colorSpace the Compose color space to convert
     * @return an equivalent [android.graphics.ColorSpace]
     */
    fun toAndroidColorSpace(colorSpace: ColorSpace): android.graphics.ColorSpace {
        // Each well-known Compose space maps by equality to its Android Named counterpart. Only
        // RGB spaces outside this list reach the custom branch, and all other models fall back to
        // sRGB.
        return when {
            // Direct mapping for well-known color spaces
            colorSpace == ColorSpaces.Srgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.SRGB
            )
            colorSpace == ColorSpaces.Aces -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.ACES
            )
            colorSpace == ColorSpaces.Acescg -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.ACESCG
            )
            colorSpace == ColorSpaces.AdobeRgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.ADOBE_RGB
            )
            colorSpace == ColorSpaces.Bt2020 -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.BT2020
            )
            colorSpace == ColorSpaces.Bt709 -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.BT709
            )
            colorSpace == ColorSpaces.CieLab -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.CIE_LAB
            )
            colorSpace == ColorSpaces.CieXyz -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.CIE_XYZ
            )
            colorSpace == ColorSpaces.DciP3 -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.DCI_P3
            )
            colorSpace == ColorSpaces.DisplayP3 -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.DISPLAY_P3
            )
            colorSpace == ColorSpaces.ExtendedSrgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.EXTENDED_SRGB
            )
            colorSpace == ColorSpaces.LinearExtendedSrgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB
            )
            colorSpace == ColorSpaces.LinearSrgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.LINEAR_SRGB
            )
            colorSpace == ColorSpaces.Ntsc1953 -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.NTSC_1953
            )
            colorSpace == ColorSpaces.ProPhotoRgb -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.PRO_PHOTO_RGB
            )
            colorSpace == ColorSpaces.SmpteC -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.SMPTE_C
            )
            // Custom Rgb: extract parameters and construct
            colorSpace is Rgb -> {
                // Compose stores the white point as xy. It is passed here as XYZ, a form the
                // Android Rgb constructor also accepts.
                val whitePoint = ColorSpaceAccess.toXyz(colorSpace.whitePoint)
                val tp = colorSpace.transferParameters

                if (tp != null) {
                    // The argument order differs between the two libraries. Android takes (a, b,
                    // c, d, e, f, g), while the Compose parameters are read by name, with gamma
                    // becoming g.
                    val params = android.graphics.ColorSpace.Rgb.TransferParameters(
                        tp.a,
                        tp.b,
                        tp.c,
                        tp.d,
                        tp.e,
                        tp.f,
                        tp.gamma
                    )

                    // With parametric transfer functions, Android can represent the curve exactly
                    // instead of wrapping opaque lambdas.
                    android.graphics.ColorSpace.Rgb(
                        colorSpace.name,
                        colorSpace.getPrimaries(),
                        whitePoint,
                        params
                    )
                } else {
                    // Fallback: use transfer functions as DoubleUnaryOperator
                    android.graphics.ColorSpace.Rgb(
                        colorSpace.name,
                        colorSpace.getPrimaries(),
                        whitePoint,
                        DoubleUnaryOperator { x -> colorSpace.oetf(x) },
                        DoubleUnaryOperator { x -> colorSpace.eotf(x) },
                        colorSpace.getMinValue(0),
                        colorSpace.getMaxValue(0)
                    )
                }
            }
            else -> android.graphics.ColorSpace.get(
                android.graphics.ColorSpace.Named.SRGB
            ) // Default
        }
    }

    /**
     * Convert an [android.graphics.ColorSpace] to a Compose [ColorSpace].
     *
     * For Named color spaces, maps to Compose's built-in constants.
     *
     * For other [android.graphics.ColorSpace.Rgb] instances, extracts
     * primaries, white point, and transfer functions to construct an
     * equivalent [Rgb] instance.
     *
     * @param colorSpace the Android color space to convert
     * @return an equivalent Compose [ColorSpace]
     */
    fun fromAndroidColorSpace(colorSpace: android.graphics.ColorSpace): ColorSpace {
        // For Android's Named spaces, the id equals the enum ordinal, so comparing ids identifies
        // them without relying on instance equality.
        val id = colorSpace.id
        return when {
            // Map Named ordinals to ColorSpaces constants
            id == android.graphics.ColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
            id == android.graphics.ColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
            id == android.graphics.ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
            id == android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
            id == android.graphics.ColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
            id == android.graphics.ColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
            id == android.graphics.ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
            id == android.graphics.ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
            id == android.graphics.ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
            id == android.graphics.ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
            id == android.graphics.ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
            id == android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
            id == android.graphics.ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
            id == android.graphics.ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
            id == android.graphics.ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
            id == android.graphics.ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC
            // Custom Rgb: extract parameters and construct
            colorSpace is android.graphics.ColorSpace.Rgb -> {
                val tp = colorSpace.transferParameters

                // A white point given as XYZ is reduced to its xy chromaticity
                val w = colorSpace.whitePoint
                // The white point array holds either 2 values (xy) or 3 values (XYZ). For XYZ, x =
                // X/(X+Y+Z) and y = Y/(X+Y+Z). For example, D65 as (0.9505, 1.0, 1.089) gives a
                // sum of 3.0395, so x ≈ 0.3127 and y ≈ 0.3290.
                val whitePoint = if (w.size == 3) {
                    val sum = w[0] + w[1] + w[2]
                    val x = w[0] / sum
                    val y = w[1] / sum
                    WhitePoint(x, y)
                } else {
                    WhitePoint(w[0], w[1])
                }

                // The transform matrix and id are carried over so the result keeps Android's
                // conversion data. The Android transfer functions are adapted to Compose
                // DoubleFunction.
                ColorSpaceAccess.rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePoint,
                    colorSpace.transform,
                    DoubleUnaryOperator { x -> colorSpace.oetf.applyAsDouble(x) },
                    DoubleUnaryOperator { x -> colorSpace.eotf.applyAsDouble(x) },
                    colorSpace.getMinValue(0),
                    colorSpace.getMaxValue(0),
                    if (tp != null) TransferParameters(
                        tp.g,
                        tp.a, tp.b, tp.c, tp.d, tp.e, tp.f
                    ) else null,
                    colorSpace.id
                )
            }
            else -> ColorSpaces.Srgb // Default
        }
    }
}
