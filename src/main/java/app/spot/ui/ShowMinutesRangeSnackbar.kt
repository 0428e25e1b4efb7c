package app.spot.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.zalbetec.app.R

/**
 * Shows a short text message via the screen's snackbar host.
 */
class ShowMinutesRangeSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {

    /**
     * Suspends until the snackbar is dismissed, because showSnackbar waits for it.
     */
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(context.getString(R.string.ffp_error_limit))
    }
}
