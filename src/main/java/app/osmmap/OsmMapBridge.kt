/*
 * Lets callers that already hold a Composer run the composable markerList and marker: each bridge
 * wraps its call in a composable lambda that composeOn runs on that Composer.
 */
@file:JvmName("OsmMapBridge")

package app.osmmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Entry points for compiled-form callers that pass the Composer themselves (SpotMapContent's
// OsmMapKt.markerList(..., composer, changed)).

/** [markerList] on the caller's [composer]. */
fun markerList(
    list: List<OsmMarkerData>,
    modifier: Modifier,
    zoom: Double,
    clickHandler: (String) -> Unit,
    gesturesEnabled: Boolean,
    locationEnabled: Boolean,
    tileStyle: MapTileStyle,
    composer: Composer,
    changed: Int,
) = composeOn(composer) {
    // The list is copied into a new ArrayList before it reaches the composable.
    markerList(ArrayList(list), modifier, zoom, clickHandler, gesturesEnabled, locationEnabled, tileStyle)
}

/** [marker] on the caller's [composer]. */
fun marker(
    lat: Double,
    lng: Double,
    markerTitle: String,
    modifier: Modifier,
    zoom: Double,
    gesturesEnabled: Boolean,
    locationEnabled: Boolean,
    tileStyle: MapTileStyle,
    composer: Composer,
    changed: Int,
) = composeOn(composer) {
    marker(lat, lng, markerTitle, modifier, zoom, gesturesEnabled, locationEnabled, tileStyle)
}

private fun composeOn(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
