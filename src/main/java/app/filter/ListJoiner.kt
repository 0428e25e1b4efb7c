package app.filter

/**
 * An empty accumulator marks the first element, so no leading comma is added.
 */
object ListJoiner : (String, Link) -> String {
    override fun invoke(s: String, o: Link): String =
        if (s.isEmpty()) o.toString() else "$s, $o"
}
