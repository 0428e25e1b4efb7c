package app.spot

import com.google.android.gms.maps.model.Marker
import com.zalbetec.app.data.SavedSpotEntity

/**
 * Click handler of a saved spot's map marker (kind 5, the only one built): hands the spot id to
 * [onMarkerClick] and returns false, so the map still shows the marker's info window.
 */
class MarkerClickLambda(
    @JvmField val kind: Int,
    @JvmField val onMarkerClick: (String) -> Unit,
    @JvmField val spot: SavedSpotEntity,
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        onMarkerClick(spot.id)
        return false
    }
}
