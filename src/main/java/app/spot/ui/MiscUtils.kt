package app.spot.ui

import A0.i_2
import A0.j_2
import A4.c_2
import P.i0_2
import androidx.compose.runtime.ComposerImpl
import colorspace.u_2
import kotlin.jvm.internal.Intrinsics
import u3.e1_2
import u3.o0_2
import w.S_2

/**
 * Appends to the given builder; "x", 1.5f and 'm' return "x1.5m".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, rawUint64: Char): String = (builder.append(value)).append(rawUint64).toString()
fun rewindTo(target: c_2, intervalMillis: Long): Unit {
    target.p().o()
    target.I(intervalMillis)
}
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
/**
 * The five values are checked one by one, in argument order.
 */
fun checkAllValid(first: Int, second: Int, third: Int, fourth: Int, dimension: Int): Unit {
    n3.e_2.e(first)
    n3.e_2.e(second)
    n3.e_2.e(third)
    n3.e_2.e(fourth)
    n3.e_2.e(dimension)
}
fun castFailure(key: Any): ClassCastException = ClassCastException()
fun applyCompositionLocals(applier: ComposerImpl, rememberedColor: S_2, composer: ComposerImpl, rememberedValue: i0_2): i_2 {
    P.e_2.W(j_2.c(), applier, rememberedColor)
    P.e_2.W(j_2.e(), composer, rememberedValue)
    return j_2.b()
}
fun insertWithKey(com: Int, composer: ComposerImpl, dot: Int, block: i_2): Unit {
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
    builder.append(u_2.i(duration))
    builder.append(suffix)
}
fun buildMixedString(prefix: String, len: Int, value: String, `when`: Int, type: String): StringBuilder = StringBuilder(prefix).append(len).append(value).append(`when`).append(type)
fun prepareSession(factory: o0_2): e1_2 {
    val session = factory.m()
    session.o()
    session.s()
    return session
}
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
        Intrinsics.sanitizeStackTrace(exception, Intrinsics::class.java.name)
        throw exception
    }
}
