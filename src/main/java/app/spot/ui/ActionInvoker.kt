/*
 * Runs a side effect chosen by an integer code when invoked as a no-argument function. Codes 0 and
 * 4 pass the sign-up toast string to showMessage, and 1 and 5 pass the log-in string. Codes 2 and
 * 3 log a breadcrumb and open this app's system details screen. Any other code, negatives
 * included, opens its notification settings.
 */
package app.spot.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalbetec.app.R

class ActionInvoker(
    val context: Context,
    val actionType: Int,
    ) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> showMessage(context, context.getString(R.string.quick_pin_sign_up_toast))
            1 -> showMessage(context, context.getString(R.string.quick_pin_log_in_toast))
            2 -> {
                logBreadcrumb("create_map_preview_open_settings")
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                    // The new-task flag lets startActivity launch a screen from a context that is
                    // not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            3 -> {
                logBreadcrumb("create_location_open_settings")
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            4 -> showMessage(context, context.getString(R.string.quick_pin_sign_up_toast))
            5 -> showMessage(context, context.getString(R.string.quick_pin_log_in_toast))
            else -> context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                },
            )
        }
    }
}
