/*
 * Layout pieces for option lists and titled sections: ActionRow is a radio option whose whole row
 * takes the click, and DisplayContent puts a title above caller-supplied content. Both are
 * stateless, so selection and click handling come from the caller.
 */
package app.spot.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One selectable option row (restarted by ActionRowInvoker). */
@Composable
fun ActionRow(label: String, enabled: Boolean, onClick: () -> Unit, selected: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the row alone handles taps and the radio only shows selected and
        // enabled.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Text(label, Modifier.padding(start = 12.dp))
    }
}

/** A titled block of content (restarted by ContentInvoker). */
@Composable
fun DisplayContent(content: @Composable () -> Unit, text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        // Caller content goes below the title in the same padded column.
        content()
    }
}
