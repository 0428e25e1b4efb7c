@file:JvmName("HapticBridge")

package app.compose

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * HapticFeedback.performHapticFeedback for Java callers (its JVM name is mangled), with the type
 * given as its int value (0 LongPress, 9 TextHandleMove), as the compiled-form callers pass it.
 */
fun performHapticFeedback(haptic: HapticFeedback, type: Int) {
    haptic.performHapticFeedback(HapticFeedbackType(type))
}
