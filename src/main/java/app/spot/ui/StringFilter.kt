/*
 * Text handler that sets ok to true and stores the input in result, shaped by kind. Kind 0 keeps
 * only digits, at most 3 of them. Kind 1 keeps the first 220 characters, kinds 2 and 3 keep the
 * input whole, and any other kind keeps the first 60.
 */
package app.spot.ui

import androidx.compose.runtime.MutableState

class StringFilter(private val ok: MutableState<Boolean>, private val result: MutableState<String?>, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(input: String) {
        when (kind) {
            3 -> {
                ok.value = true
                result.value = input
            }
            1 -> {
                ok.value = true
                result.value = input.take(220)
            }
            2 -> {
                ok.value = true
                result.value = input
            }
            0 -> {
                ok.value = true
                // For example, "a1b2c3d4" filters to "1234", which take(3) cuts to "123".
                result.value = StringBuilder().apply { input.forEach { if (Character.isDigit(it)) append(it) } }.toString().take(3)
            }
            else -> {
                ok.value = true
                result.value = input.take(60)
            }
        }
    }
}
