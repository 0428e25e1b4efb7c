/*
 * Shows OpenStreetMap maps with markers in Compose through an osmdroid MapView. marker and
 * markerList each build a setup lambda that sets the tile source, gestures, zoom, center, markers
 * and an optional my-location overlay. They pass that lambda, together with a string content key,
 * to mapView. mapView hosts the view in AndroidView, forwards resume and pause events, and runs
 * setup only when the key differs from the view's tag. Before each run it removes the overlays
 * from the previous run and stops the earlier location overlay.
 */
package app.osmmap

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import tiles.toTileSource

/**
 * Centers the map on one point at the given zoom and puts a titled marker there.
 */
@Composable
fun marker(
    lat: Double,
    lng: Double,
    markerTitle: String,
    modifier: Modifier,
    zoom: Double = 16.0,
    gesturesEnabled: Boolean,
    locationEnabled: Boolean = false,
    tileStyle: MapTileStyle
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Changes whenever any input of the map changes, so the map content is rebuilt
    val mapKey   = remember(lat, lng, markerTitle, zoom, gesturesEnabled, locationEnabled, tileStyle) {
        "$lat|$lng|$markerTitle|$zoom|$gesturesEnabled|$locationEnabled|$tileStyle"
    }

    // A new tile style discards this subtree, so the map view is created anew rather than
    // reused.
    key(tileStyle) {
        // Remembered on the same inputs as the key, so mapView's own remember sees a new lambda
        // whenever the content changes.
        val setup: (MapView) -> Unit = remember(tileStyle, gesturesEnabled, locationEnabled, lat, lng, zoom, markerTitle) {
            { view ->
                view.setTileSource(tileStyle.toTileSource())
                // Runs on every rebuild, and configureGestures drops any earlier rotation overlay
                // first, so repeated rebuilds do not stack them.
                configureGestures(view, gesturesEnabled)
                val point = GeoPoint(lat, lng)
                view.controller.setZoom(zoom)
                view.controller.setCenter(point)
                view.overlays.add(Marker(view).apply {
                    position = point
                    title = markerTitle
                })
                // The overlay starts its provider at once, and mapView keeps a reference so the
                // next rebuild can call disableMyLocation before removing it.
                if (locationEnabled) {
                    view.overlays.add(
                        MyLocationNewOverlay(GpsMyLocationProvider(view.context), view).apply { enableMyLocation() }
                    )
                }
            }
        }

        mapView(
            modifier = modifier,
            lifecycleOwner = lifecycleOwner,
                contentKey = mapKey,
        tileStyle=tileStyle   ,
        update = setup
        )
    }
}


/**
 * Places one clickable marker per list entry, and each click reports that entry's id to the
 * handler.
 */
@Composable
fun markerList(
    list: ArrayList<OsmMarkerData>,
    modifier: Modifier,
    zoom: Double = 12.0,
    clickHandler: (String) -> Unit,
    gesturesEnabled: Boolean = true,
    locationEnabled: Boolean,
    tileStyle: MapTileStyle
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Every marker's id, position and title go into the key, read on each composition, so a moved or
    // renamed marker, also in the same list instance, rebuilds the overlays.
    val listJoin = list.joinToString("|") { "${it.id},${it.lat},${it.lng},${it.title}" }
    val mapKey = remember(listJoin, zoom, gesturesEnabled, locationEnabled, tileStyle) {
        "$listJoin|$zoom|$gesturesEnabled|$locationEnabled|$tileStyle"
    }

    // The State object itself stays the same across recompositions, so a new handler does not
    // rebuild setup, yet clicks still call the latest handler.
    val currentClickHandler = rememberUpdatedState(clickHandler)

    key(tileStyle) {
        val setup: (MapView) -> Unit = remember(tileStyle, gesturesEnabled, context, locationEnabled, list, zoom, currentClickHandler) {
            { view ->
                view.setTileSource(tileStyle.toTileSource())
                configureGestures(view, gesturesEnabled)
                view.controller.setZoom(zoom)
                // Only the first entry sets the center: entries at (1, 2) and (3, 4) center on (1,
                // 2), and an empty list leaves the center unchanged.
                list.firstOrNull()?.let { view.controller.setCenter(GeoPoint(it.lat, it.lng)) }
                list.forEach { data ->
                    view.overlays.add(Marker(view).apply {
                        position = GeoPoint(data.lat, data.lng)
                        title = data.title
                        setOnMarkerClickListener { _, _ ->
                            currentClickHandler.value(data.id)
                            // Returning true reports the click as handled by this listener.
                            true
                        }
                    })
                }
                if (locationEnabled) {
                    view.overlays.add(
                        MyLocationNewOverlay(GpsMyLocationProvider(context), view).apply { enableMyLocation() }
                    )
                }
            }
        }

        mapView(
            modifier = modifier,
            lifecycleOwner = lifecycleOwner,
            contentKey = mapKey,
            tileStyle=tileStyle,
            update = setup
        )
    }
}


/**
 * Hosts one MapView, reruns update only for a new contentKey and tracks which overlays each run
 * added.
 */
@Composable
fun mapView(
    modifier: Modifier,
    lifecycleOwner: LifecycleOwner,
    contentKey: String,
    tileStyle: MapTileStyle,
    update:  (MapView) -> Unit
) {
    // These states hold the view last passed to setup, the location overlay from the last run and
    // every overlay that run added.
    val mapViewRef = remember { mutableStateOf<MapView?>(null) }
    val locationOverlay = remember { mutableStateOf<MyLocationNewOverlay?>(null) }
    val addedOverlays = remember { mutableStateOf<List<Overlay>?>(null) }
    val currentMapView = mapViewRef.value
    // Forwards the lifecycle of the screen to the osmdroid map view
    DisposableEffect(currentMapView, lifecycleOwner) {
        // The observer reads mapViewRef when an event fires, not when it is created, so it always
        // reaches the latest view.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> mapViewRef.value?.onResume()
                Lifecycle.Event.ON_PAUSE -> mapViewRef.value?.onPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Keyed on tileStyle, and the callers also wrap this in key(tileStyle), so a new style creates
    // a fresh MapView.
    val factory: (Context) -> MapView = remember(tileStyle) {
        { context -> MapView(context) }
    }
    val setup: (MapView) -> Unit = remember(contentKey, tileStyle, update) {
        { view ->
            mapViewRef.value = view
            // Rebuild the overlays only when the key of the map content changed
            if (view.tag != contentKey) {
                view.tag = contentKey
                // Overlays from the previous build are removed before the snapshot, so they are
                // not kept twice; the old location overlay stops its provider first.
                locationOverlay.value?.disableMyLocation()
                addedOverlays.value?.let { view.overlays.removeAll(it) }
                // The snapshot lets only update's own additions be tracked: for example, with
                // existing [A] and [A, M, L] after update, added is [M, L] and L becomes
                // locationOverlay.
                val existing = view.overlays.toList()
                update(view)
                val added = view.overlays.filterNot { it in existing }
                locationOverlay.value = added.filterIsInstance<MyLocationNewOverlay>().firstOrNull()
                addedOverlays.value = added
                // Redraws so the new overlays appear without waiting for another draw.
                view.invalidate()
            }
        }
    }

    AndroidView(factory = factory, modifier = modifier, update = setup)
}

/**
 * Turns multi-touch and rotation on or off and decides whether the parent may take touch events
 * from the map.
 */
fun configureGestures(view: MapView, enable: Boolean) {
    view.setMultiTouchControls(enable)
    view.overlays.removeAll { it is RotationGestureOverlay }
    if (enable) {
        view.overlays.add(RotationGestureOverlay(view).apply { isEnabled = true })
        // Each touch asks the parent not to intercept, so a scrolling container does not steal map
        // drags, and returning false leaves the event to the map.
        view.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    } else {
        // Interception is allowed again, so an enclosing container can scroll while the map
        // ignores gestures.
        view.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(false)
            false
        }
    }
}
