/*
 * Sets up a MapView to show one location. Each call of this (MapView) -> Unit callback applies the
 * tile style, the gesture setting and the zoom-button setting. It then zooms and centers on the
 * coordinates and swaps any Marker overlays for a single titled marker, so a repeated call leaves
 * one marker.
 */
package app.osmmap

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import tiles.toTileSource

class MapSetupWithMarker(
    val tileSourceConfig: MapTileStyle,
    val gesturesEnabled: Boolean,
    val zoomButtonsVisible: Boolean,
    val latitude: Double,
    val longitude: Double,
    val zoom: Double,
    val title: String,
) : (MapView) -> Unit {

    override operator fun invoke(mapView: MapView) {
        mapView.setUseDataConnection(true)
        mapView.setTileSource(tileSourceConfig.toTileSource())
        configureGestures(
            mapView,
            gesturesEnabled
        )
        mapView.zoomController.setVisibility(
            when {
                // SHOW_AND_FADEOUT shows the zoom buttons and fades them out after inactivity,
                // while NEVER keeps them hidden.
                zoomButtonsVisible ->
                    CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT

                else -> CustomZoomButtonsController.Visibility.NEVER
            }
        )
        val geoPoint = GeoPoint(latitude, longitude)
        mapView.controller.setZoom(zoom)
        mapView.controller.setCenter(geoPoint)
        mapView.overlays.removeAll { it is Marker }
        val marker = Marker(mapView).apply {
            position = geoPoint
            // Inside apply, the bare name title is the marker's own property, so the class's title
            // has to be qualified.
            this.title = this@MapSetupWithMarker.title
            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        }
        mapView.overlays.add(marker)
        mapView.invalidate()
    }
}
