/*
 * Joins modifier elements as text, adding ", " only after a non-empty accumulator.
 */
package app.filter

import androidx.compose.ui.Modifier

object ListJoiner : (String, Modifier.Element) -> String {
    override fun invoke(s: String, o: Modifier.Element): String =
        if (s.isEmpty()) o.toString() else "$s, $o"
}
