/*
 * Sets up a MapView for a list of points through a (MapView) -> Unit callback that may run again
 * on the same view. Each call applies tiles and gestures and reuses, adds or removes the
 * device-location overlay according to locationEnabled. It centers on the first point and rebuilds
 * the Marker overlays with one marker per OsmMarkerData, each routing clicks to clickHandler.
 */
package app.osmmap

import androidx.compose.runtime.MutableState
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import tiles.toTileSource

class MapSetupWithMarkers(
    val tileSourceConfig: MapTileStyle,
    val gesturesEnabled: Boolean,
    val context: android.content.Context,
    val locationEnabled: Boolean,
    val markers: ArrayList<OsmMarkerData>,
    val zoom: Double,
    val clickHandler: MutableState<(OsmMarkerData) -> Unit>,
) : (MapView) -> Unit {

    override operator fun invoke(mapView: MapView) {
        mapView.setUseDataConnection(true)
        mapView.setTileSource(tileSourceConfig.toTileSource())
        configureGestures(
            mapView,
            gesturesEnabled
        )
        // A location overlay left by an earlier call is reused, so repeated calls do not stack a
        // second one.
        val locationOverlay = mapView.overlays
            .filterIsInstance<MyLocationNewOverlay>()
            .firstOrNull()
        if (locationEnabled) {
            if (locationOverlay != null) {
                locationOverlay.enableMyLocation()
            } else {
                val overlay =
                    MyLocationNewOverlay(
                        GpsMyLocationProvider(context),
                        mapView
                    )
                overlay.enableMyLocation()
                // Index 0 puts the overlay first in the list, so the markers added later draw
                // above it.
                mapView.overlays.add(0, overlay)
            }
        } else {
            locationOverlay?.disableMyLocation()
            mapView.overlays.removeAll { it is MyLocationNewOverlay }
        }
        // An empty marker list centers the map on 0,0.
        val center =
            markers.firstOrNull()?.let { GeoPoint(it.lat, it.lng) }
                ?: GeoPoint(0.0, 0.0)
        mapView.controller.setZoom(zoom)
        mapView.controller.setCenter(center)
        mapView.overlays.removeAll { it is Marker }
        markers.forEach { markerData ->
            val marker = Marker(mapView).apply {
                position =
                    GeoPoint(markerData.lat, markerData.lng)
                title = markerData.title
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                // clickHandler.value is read when the click happens, so a handler swapped into the
                // state after setup still gets the clicks. Returning true marks the click as
                // handled.
                setOnMarkerClickListener { _, _ ->
                    clickHandler.value(markerData)
                    true
                }
            }
            mapView.overlays.add(marker)
        }
        mapView.invalidate()
    }
}
