/*
 * Click handler that writes value into state. Kinds 0 and 1 always set it, while other kinds
 * toggle it, clearing it to null when it already equals value.
 */
package app.spot.ui

import androidx.compose.runtime.MutableState

class StringSetter(private val value: String, private val state: MutableState<String?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> state.value = value
            1 -> state.value = value
            else -> state.value = if (state.value == value) null else value
        }
    }
}
