/*
 * Holds one marker's id, coordinates and title for markerList.
 */
package app.osmmap

data class OsmMarkerData(
    val id: String,
    val lat: Double,
    val lng: Double,
    val title: String
)
