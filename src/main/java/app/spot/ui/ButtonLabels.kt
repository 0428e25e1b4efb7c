package app.spot.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalbetec.app.R

/** Labels of the dialog TextButtons that app.ui2.ScreenRouter builds (kinds 2, 3 and 4). */
object ButtonLabels {
    @JvmField
    val clearButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_clear)) }

    @JvmField
    val hideButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_hide)) }

    @JvmField
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_dismiss)) }
}

/** Label of the detail screen's cancel TextButton (ScreenRouter's default kind). */
object DetailButtonLabels {
    @JvmField
    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
}
