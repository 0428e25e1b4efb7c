@file:JvmName("ResultAdapter")

package app.load

/**
 * Adapter for Java callers of a boxed kotlin.Result, whose unbox-impl can't be called
 * from Java: the success value, or the Throwable of a failure.
 */
fun resultValue(result: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val r = result as Result<Any?>
    return r.exceptionOrNull() ?: r.getOrNull()
}
