/*
 * Small helpers that build strings, map integer codes to names or signs, fold values into hash
 * codes and forward Compose layout calls to bridge objects. The functions share no state. The only
 * one that calls another is throwParameterIsNull, which builds its message with concatFiveStrings.
 */
package app.spot.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.ComposeBridge
import app.compose.LayoutBridge
import kotlin.jvm.internal.Intrinsics

/**
 * Returns the builder's whole contents, including any earlier text. For example, a builder holding
 * "w=" with 1.5f and 'x' gives "w=1.5x".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String = (builder.append(value)).append(suffix).toString()
/**
 * Only modes 1 and 2 have names; any other mode gives the literal text "null".
 */
fun tlsModeName(mode: Int): String = when (mode) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
}
const val DEFAULT_MODE = 1

/**
 * Returns the builder rather than a String so that callers can keep appending. For example, (3,
 * "[", "]") gives a builder holding "[3]".
 */
fun buildIntString(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
fun concatIntString(id: Int, label: String): String = StringBuilder(label).append(id).toString()
fun castFailure(key: Any): ClassCastException = ClassCastException()
/**
 * Passes the measure policy and then the composition-local map to the bridge setters in that
 * order, and returns whatever setCompositeKeyHash gives.
 */
fun applyCompositionLocals(applier: Composer, measurePolicy: MeasurePolicy, composer: Composer, localMap: CompositionLocalMap): Function2<Any?, Any?, Unit> {
    LayoutBridge.set(ComposeBridge.setMeasurePolicy(), applier, measurePolicy)
    LayoutBridge.set(ComposeBridge.setResolvedCompositionLocals(), composer, localMap)
    return ComposeBridge.setCompositeKeyHash()
}
/**
 * Stores key as the remembered value before handing value and block to composer.apply.
 */
fun insertWithKey(key: Int, composer: Composer, value: Int, block: Function2<Any?, Int, Unit>): Unit {
    composer.updateRememberedValue(key)
    composer.apply(value, block)
}
/**
 * Any code other than 1 or 2 throws NullPointerException instead of giving a default.
 */
fun toSign(code: Int): Int = (when (code) {
    1 -> 1
    2 -> -1
    else -> throw NullPointerException()
})
/**
 * Adds the hash before multiplying. For example, result 1, prime 31 and value 0L give (0 + 1) * 31
 * = 31. Int overflow wraps silently.
 */
fun combineLongHash(result: Int, prime: Int, value: Long): Int = (value.hashCode() + result) * prime
fun combineBoolHash(result: Int, prime: Int, value: Boolean): Int = (value.hashCode() + result) * prime
fun combineFloatHash(value: Float, result: Int, prime: Int): Int = (value.hashCode() + result) * prime
fun concatLongString(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()
fun appendColor(color: Long, suffix: String, builder: StringBuilder): Unit {
    builder.append(Color(color.toULong()).toString())
    builder.append(suffix)
}
fun buildMixedString(prefix: String, first: Int, value: String, second: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(first).append(value).append(second).append(suffix)
fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder = StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
fun directionName(direction: Int): String = when (direction) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
}

// Throws the Kotlin "non-null parameter is null" exception naming the first caller outside Intrinsics.
fun throwParameterIsNull(flag: Int, parameterName: String): Unit {
    // A non-zero flag makes the call do nothing.
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val intrinsicsName = Intrinsics::class.java.name
        var index = 0
        // The first loop stops at the first Intrinsics frame and the second skips every
        // consecutive Intrinsics frame, so element is the frame that called into Intrinsics. If no
        // Intrinsics frame exists, the index runs off the array and throws.
        while (stackTrace[index].className != intrinsicsName) {
            index++
        }
        while (stackTrace[index].className == intrinsicsName) {
            index++
        }
        val element = stackTrace[index]
        val message = concatFiveStrings("Parameter specified as non-null is null: method ", element.className, ".",
            element.methodName, ", parameter ").append(parameterName).toString()
        val exception = NullPointerException(message)
        val trace = exception.stackTrace
        // Drops every frame up to the last Intrinsics one so the reported trace starts outside
        // Intrinsics. If there is no match, indexOfLast gives -1 and the whole trace is kept.
        exception.stackTrace = trace.copyOfRange(trace.indexOfLast { it.className == intrinsicsName } + 1, trace.size)
        throw exception
    }
}
