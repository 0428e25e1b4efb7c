/*
 * Suspends while the host shows the location-unavailable snackbar, until it is dismissed or times
 * out.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.zalbetec.app.R

suspend fun ShowLocationUnavailableCoroutine(
    messageSender: SnackbarHostState,
    context: Context,
) {
    messageSender.showSnackbar(context.getString(R.string.create_pin_location_unavailable))
}
