/*
 * Composable that drops one map marker at the stored coordinates, titled with the place name or,
 * when that name is blank, a default string resource.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.zalbetec.app.R

class MarkerContent(private val latitude: MutableState<Double?>, private val longitude: MutableState<Double?>, private val placeName: MutableState<String>, private val context: Context) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both coordinates must be non-null whenever this runs, since the !! throws
        // NullPointerException otherwise.
        val state = MarkerState(LatLng(latitude.value!!, longitude.value!!))
        var title = placeName.value
        // isBlank counts both an empty name and a whitespace-only name such as "  " as missing.
        if (title.isBlank()) {
            title = context.getString(R.string.map_marker_default_title)
        }
        Marker(state = state, title = title)
    }
}
