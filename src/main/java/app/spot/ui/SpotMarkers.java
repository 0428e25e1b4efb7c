/*
 * Composable body that draws one map marker for each SavedSpotEntity in spotsState, reading the
 * state during composition so a new list recomposes it. Each marker gets the spot's coordinates,
 * its label, its category as snippet, and, when a pin color is set, the default pin tinted to that
 * color's hue. The click handler for each spot is a MarkerClickLambda built from onMarkerClick and
 * that spot and kept in a remembered slot, rebuilt only when either input changes.
 */
package app.spot.ui;

import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.compose.MapsBridge;
import app.spot.MarkerClickLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerState;
import com.zalbetec.app.data.SavedSpotEntity;

import java.util.List;

public final class SpotMarkers implements Function2 {
    public final MutableState spotsState;
    public final Function1 onMarkerClick;

    public SpotMarkers(MutableState spotsState, Function1 onMarkerClick) {
        this.spotsState = spotsState;
        this.onMarkerClick = onMarkerClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Low bits equal to 2 together with a skipping composer end the group here; for flags 2
        // nothing is drawn, for flags 0 the loop runs.
        if ((((Number) flags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // An empty list draws no markers and still returns Unit.
        List<SavedSpotEntity> spots = (List<SavedSpotEntity>) spotsState.getValue();
        for (final SavedSpotEntity spotEntity : spots) {
            BitmapDescriptor bitmapDescriptor = null;
            Number pinColorArgb = spotEntity.getPinColorArgb();
            // hue stays null without a pin color, so bitmapDescriptor also stays null for that
            // spot.
            Float hue = null;
            if (pinColorArgb != null) {
                float[] hsv = new float[3];
                Color.colorToHSV(pinColorArgb.intValue(), hsv);
                hue = hsv[0];
            }

            MarkerState markerState = MarkerState.Companion.invoke(new LatLng(spotEntity.getLatitude(), spotEntity.getLongitude()));
            String category = spotEntity.getCategory();
            // A null category becomes an empty string, so the snippet argument is never null.
            String snippet = category == null ? "" : category;

            if (hue != null) {
                bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(hue);
            }

            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The remember block for the click handler sits between this call and endReplaceGroup(). Keep
            // the two calls paired around it.
            composerImpl.startReplaceGroup(1331309184);
            Function1 onMarkerClick = this.onMarkerClick;
            // The plain | makes both changed() calls run on every pass, so the composer reads its
            // slots in the same order each time; a short-circuit || would skip the second call
            // whenever the first is true and shift later slots.
            boolean changed = composerImpl.changed(onMarkerClick) | composerImpl.changed(spotEntity);
            Object nextValue = composerImpl.rememberedValue();
            // A new click lambda is made only when the handler or the spot changed, or when the
            // slot still holds Composer.Empty. Otherwise the stored one is reused.
            if (changed || nextValue == Composer.Companion.getEmpty()) {
                nextValue = new MarkerClickLambda(5, onMarkerClick, spotEntity);
                composerImpl.updateRememberedValue(nextValue);
            }
            Function1 onClick = (Function1) nextValue;
            composerImpl.endReplaceGroup();

            // Compared with SpotMarkerContent, this call also passes snippet tenth and onClick
            // fifteenth, uses the spot's label in place of a string resource, and ends with 243134
            // in place of 260030.
            MapsBridge.Marker(markerState, null, 0.0f, 0L, false, false, bitmapDescriptor, 0L, 0.0f, snippet,
                    null, spotEntity.getLabel(), false, 0.0f, onClick, null, null, null, composer, MarkerState.$stable, 0, 243134);
        }

        return Unit.INSTANCE;
    }
}
