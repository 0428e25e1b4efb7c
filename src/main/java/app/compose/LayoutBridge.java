/*
 * Static methods for callers that pass their own Composer and $changed ints, covering Compose
 * members their Kotlin cannot call: measure policies, node-property updates, replace groups,
 * string and lambda helpers, and pass-throughs to GoogleMap, Card, DropdownMenuItem and the app
 * footer. The update methods pair with ComposeBridge's node setters: they keep the value in the
 * composer's current remembered slot and queue the setter on the node being built. Because slots
 * are read by position, these calls must come in the same order on every composition.
 */
package app.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.graphics.Shape;
import com.google.android.gms.maps.LocationSource;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.ComposeMapColorScheme;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.IndoorStateChangeListener;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

/**
 * Plain static entry points to Compose layout/runtime members for Kotlin code kept in compiled form
 * (explicit Composer and $changed ints), which Kotlin source cannot call itself (composable or
 * internal members, inline value-class members). Same arguments as the call sites.
 */
public final class LayoutBridge {
    private LayoutBridge() {
    }

    /** foundation-layout rowMeasurePolicy (composable, @PublishedApi internal). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        // Composable in the library, so the Composer and changed go straight through and the call
        // runs inside the caller's composition.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** foundation-layout columnMeasurePolicy (composable, @PublishedApi internal). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** foundation-layout maybeCachedBoxMeasurePolicy (@PublishedApi internal). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Updater.set(value, setter) on the node being composed (inline value-class member). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Function2 setter, Composer composer, Object value) {
        // While inserting there is nothing stored to compare, so the value is always stored and
        // applied; otherwise Objects.equals compares by equals and accepts null on either side.
        // Example: stored modifier M, value M again, nothing happens; value N, N is stored and
        // setter(node, N) is queued.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.set(Int) after its check: remember the key hash, then apply it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateCompositeKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        // Writes without reading: the caller must already have read this slot with rememberedValue
        // and found it different, or be inserting. The stored key hash and the applied value are
        // separate arguments.
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    /**
     * Closes the current node (isNode) or group, opens replace group key and returns its remembered
     * value.
     */
    public static Object endAndRemember(Composer composer, boolean isNode, int key) {
        // The branch must match what is open: endNode closes a node, endReplaceGroup closes a
        // replace group, and ending the wrong kind unbalances the composer. The new group stays
        // open for the caller to end; the returned value is Composer.Empty when nothing is
        // remembered there yet, as on first composition.
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** stringResource(id, formatArgs). */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        // The changed flags are fixed at 0, so none of the arguments is reported as unchanged.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // The lambda is remembered under key in the caller's composition, tracked, with a fixed
        // changed value rather than one from the caller.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** maps-compose GoogleMap (18 parameters). */
    public static void googleMap(Modifier modifier, boolean mergeDescendants, CameraPositionState cameraPositionState,
            String contentDescription, Function0 googleMapOptionsFactory, MapProperties properties,
            LocationSource locationSource, MapUiSettings uiSettings, IndoorStateChangeListener indoorStateChangeListener,
            Function1 onMapClick, Function1 onMapLongClick, Function0 onMapLoaded, Function0 onMyLocationButtonClick,
            Function1 onMyLocationClick, Function1 onPOIClick, PaddingValues contentPadding,
            ComposeMapColorScheme mapColorScheme, Function2 content, Composer composer, int changed, int changed1,
            int defaults) {
        // All 18 parameters, both changed ints and the defaults mask go on unchanged, so GoogleMap
        // resolves every default bit itself.
        GoogleMapKt.GoogleMap(modifier, mergeDescendants, cameraPositionState, contentDescription,
                googleMapOptionsFactory, properties, locationSource, uiSettings, indoorStateChangeListener, onMapClick,
                onMapLongClick, onMapLoaded, onMyLocationButtonClick, onMyLocationClick, onPOIClick, contentPadding,
                mapColorScheme, content, composer, changed, changed1, defaults);
    }

    /** material3 Card(modifier, shape, colors, elevation, border, content). */
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** The app-name-and-version footer (app.spot.ui.AppFooter), with its modifier given. */
    public static void appFooter(Modifier modifier, Composer composer, int changed) {
        // The defaults mask is 0, so the given modifier is used rather than AppFooter's default.
        app.spot.ui.SettingsScreenKt.AppFooter(modifier, composer, changed, 0);
    }

    /** material3 DropdownMenuItem. */
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        // Forwards unchanged; the defaults mask tells DropdownMenuItem which arguments to replace.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, interactionSource, composer, changed, defaults);
    }
}
