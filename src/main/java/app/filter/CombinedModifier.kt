/*
 * Joins two Modifiers into one chain: all and any check first before second and stop early,
 * equality and hashing compare the pair position by position, and the two folds walk the elements
 * in opposite directions.
 */
package app.filter

import androidx.compose.ui.Modifier

class CombinedModifier(
    val first: Modifier,
    val second: Modifier
) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        first.any(predicate) || second.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier &&
        first == other.first &&
        second == other.second

    /**
     * Folds first's elements before second's, so nested combinations flatten in left-to-right order.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        second.foldIn(first.foldIn(initial, operation), operation)

    /**
     * The reverse of foldIn: for elements a and b the operation sees b first, then a.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        first.foldOut(second.foldOut(initial, operation), operation)

    override fun hashCode(): Int =
        second.hashCode() * 31 + first.hashCode()

    /**
     * For elements a and b this prints "[a, b]".
     */
    override fun toString(): String =
        "[" + foldIn("", ListJoiner) + "]"
}
