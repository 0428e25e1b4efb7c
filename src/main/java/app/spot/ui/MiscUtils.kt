package app.spot.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.ComposeBridge
import app.compose.LayoutBridge
import kotlin.jvm.internal.Intrinsics

/**
 * Appends to the given builder; "x", 1.5f and 'm' return "x1.5m".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, rawUint64: Char): String = (builder.append(value)).append(rawUint64).toString()
/**
 * Only ranks 1 and 2 have names; any other rank gives the literal text "null".
 */
fun tlsModeName(rank: Int): String = when (rank) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
}
const val DEFAULT_MODE = 1

fun buildIntString(value: Int, `when`: String, len: String): StringBuilder = StringBuilder(`when`).append(value).append(len)
fun concatIntString(id: Int, label: String): String = StringBuilder(label).append(id).toString()
fun castFailure(key: Any): ClassCastException = ClassCastException()
fun applyCompositionLocals(applier: Composer, measurePolicy: MeasurePolicy, composer: Composer, localMap: CompositionLocalMap): Function2<Any?, Any?, Unit> {
    LayoutBridge.set(ComposeBridge.setMeasurePolicy(), applier, measurePolicy)
    LayoutBridge.set(ComposeBridge.setResolvedCompositionLocals(), composer, localMap)
    return ComposeBridge.setCompositeKeyHash()
}
fun insertWithKey(com: Int, composer: Composer, dot: Int, block: Function2<Any?, Int, Unit>): Unit {
    composer.updateRememberedValue(com)
    composer.apply(dot, block)
}
/**
 * 1 maps to 1 and 2 to -1; any other value throws NullPointerException.
 */
fun toSign(msg: Int): Int = (when (msg) {
    1 -> 1
    2 -> -1
    else -> throw NullPointerException()
})
/**
 * One hash step: result 1, prime 31 and value 0L give (0 + 1) * 31 = 31.
 */
fun combineLongHash(result: Int, prime: Int, value: Long): Int = (value.hashCode() + result) * prime
fun combineBoolHash(result: Int, prime: Int, value: Boolean): Int = (value.hashCode() + result) * prime
fun combineFloatHash(value: Float, result: Int, prime: Int): Int = (value.hashCode() + result) * prime
fun concatLongString(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()
fun appendTimestamp(duration: Long, suffix: String, builder: StringBuilder): Unit {
    builder.append(Color(duration.toULong()).toString())
    builder.append(suffix)
}
fun buildMixedString(prefix: String, len: Int, value: String, `when`: Int, type: String): StringBuilder = StringBuilder(prefix).append(len).append(value).append(`when`).append(type)
fun concatFiveStrings(label: String, id: String, name: String, value: String, seq_hex: String): StringBuilder = StringBuilder(label).append(id).append(name).append(value).append(seq_hex)
/**
 * Only 1 and 2 have names; any other direction gives the literal text "null".
 */
fun directionName(direction: Int): String = when (direction) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
}

// Throws the Kotlin "non-null parameter is null" exception naming the first caller outside Intrinsics.
fun throwParameterIsNull(flag: Int, parameterName: String): Unit {
    // A nonzero flag returns without throwing.
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val intrinsicsName = Intrinsics::class.java.name
        var index = 0
        // Skip to the first Intrinsics frame, then past all of them; if none is found, the index
        // runs off the array and throws.
        while (stackTrace[index].className != intrinsicsName) {
            index++
        }
        while (stackTrace[index].className == intrinsicsName) {
            index++
        }
        val element = stackTrace[index]
        // Gives e.g. "Parameter specified as non-null is null: method a.B.f, parameter x".
        val message = concatFiveStrings("Parameter specified as non-null is null: method ", element.className, ".",
            element.methodName, ", parameter ").append(parameterName).toString()
        val exception = NullPointerException(message)
        // Removes the Intrinsics frames, so the trace starts at the caller.
        val trace = exception.stackTrace
        exception.stackTrace = trace.copyOfRange(trace.indexOfLast { it.className == intrinsicsName } + 1, trace.size)
        throw exception
    }
}
