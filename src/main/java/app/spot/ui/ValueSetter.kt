/*
 * Click handler that stores index as the selection and then plays a text-handle haptic, but only
 * while feedbackEnabled is true.
 */
package app.spot.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ValueSetter(private val index: Int, private val haptics: HapticFeedback, private val selection: MutableState<Int?>, private val feedbackEnabled: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // The selection is set before the haptic, so it stays in place even if the haptic call
        // throws.
        selection.value = index
        if (feedbackEnabled.value) {
            // Haptic feedback errors are ignored.
            try {
                haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            } catch (e: Exception) {
            }
        }
    }
}
