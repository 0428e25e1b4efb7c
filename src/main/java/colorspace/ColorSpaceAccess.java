package colorspace;

import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.compose.ui.graphics.colorspace.WhitePoint;
import java.util.function.DoubleUnaryOperator;

/**
 * Adapter: ui-graphics members that Compose keeps internal, which ColorSpaceConverter (Kotlin,
 * outside that library) cannot call. One method per member.
 */
public final class ColorSpaceAccess {
    private ColorSpaceAccess() {
    }

    /** WhitePoint.toXyz(): the white point as XYZ with Y = 1. */
    public static float[] toXyz(WhitePoint whitePoint) {
        return whitePoint.toXyz$ui_graphics_release();
    }

    /** The internal Rgb(name, primaries, whitePoint, transform, oetf, eotf, min, max, transferParameters, id). */
    public static Rgb rgb(String name, float[] primaries, WhitePoint whitePoint, float[] transform,
            DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max,
            TransferParameters transferParameters, int id) {
        return new Rgb(name, primaries, whitePoint, transform, oetf::applyAsDouble, eotf::applyAsDouble,
                min, max, transferParameters, id);
    }
}
