/*
 * Composable body that draws one map marker for the captured SavedSpotEntity at its latitude and
 * longitude, passing the spot_marker_label string resource as a text argument. When the spot has a
 * pin color, the default pin is tinted to that color's hue; when it has none, the icon argument
 * stays null.
 */
package app.spot.ui;

import android.graphics.Color;

import app.compose.ComposeAdapters;
import app.compose.MapsBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerState;
import com.zalbetec.app.R;
import com.zalbetec.app.data.SavedSpotEntity;

public final class SpotMarkerContent implements Function2 {
    public final SavedSpotEntity spot;

    public SpotMarkerContent(SavedSpotEntity spot) {
        this.spot = spot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags 6 the low bits are 2, so a skipping composer returns without drawing; with
        // flags 0 or 1 the marker is always drawn.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // The MarkerState is built fresh on each run of this body rather than remembered, and
        // always starts at the spot's current coordinates.
        MarkerState markerState = MarkerState.Companion.invoke(new LatLng(spot.getLatitude(), spot.getLongitude()));
        String spotMarkerLabel = ComposeAdapters.stringResource(composer, R.string.spot_marker_label);
        BitmapDescriptor bitmapDescriptor = null;
        Number pinColorArgb = spot.getPinColorArgb();
        if (pinColorArgb != null) {
            float[] hsv = new float[3];
            // colorToHSV fills hue in the range 0 to 360 and saturation and value in 0 to 1; only
            // hue is kept, so opaque pure green (0xFF00FF00) gives hue 120 and the stored
            // saturation, brightness and alpha are dropped.
            Color.colorToHSV(pinColorArgb.intValue(), hsv);
            bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(hsv[0]);
        }

        MapsBridge.Marker(
                markerState,
                null,
                0.0f,
                0L,
                false,
                false,
                bitmapDescriptor,
                0L,
                0.0f,
                null,
                null,
                spotMarkerLabel,
                false,
                0.0f,
                null,
                null,
                null,
                null,
                composer,
                MarkerState.$stable,
                0,
                260030);

        return Unit.INSTANCE;
    }
}
