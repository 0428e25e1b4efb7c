package app.maps

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs

object CameraUpdates {
    /** Builds a CameraUpdate that centers a single point at [zoom] and fits multiple
     *  points into view, falling back to their center at a lower zoom if that fails. */
    fun cameraUpdateFor(pts: List<LatLng>, zoom: Float): CameraUpdate {
        // An empty list throws IllegalArgumentException.
        require(pts.isNotEmpty())
        if (pts.size == 1) return CameraUpdateFactory.newLatLngZoom(pts[0], zoom)
        val builder = LatLngBounds.builder()
        pts.forEach { builder.include(it) }
        val bounds = builder.build()
        val ne = bounds.northeast
        val sw = bounds.southwest
        val latSpan = abs(ne.latitude - sw.latitude)
        val lonSpan = abs(ne.longitude - sw.longitude)
        val center = LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2)
        // Points nearly coincide: center on them at the given zoom
        if (latSpan < 1e-5 && lonSpan < 1e-5) {
            return CameraUpdateFactory.newLatLngZoom(center, zoom)
        }
        return try {
            // Padding is 96 pixels. This overload throws if the map has not been laid out yet.
            CameraUpdateFactory.newLatLngBounds(bounds, 96)
        } catch (e: RuntimeException) {
            // Zooms out two levels but not below 4, so 15 gives 13 and 5 gives 4.
            CameraUpdateFactory.newLatLngZoom(center, (zoom - 2f).coerceAtLeast(4f))
        }
    }
}
