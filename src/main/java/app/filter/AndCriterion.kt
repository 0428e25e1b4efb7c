package app.filter

class AndCriterion(
    val first: Criterion,
    val second: Criterion
) : Criterion {
    override fun test(predicate: (Link) -> Boolean): Boolean =
        first.test(predicate) && second.test(predicate)

    override fun equals(other: Any?): Boolean =
        other is AndCriterion &&
        first == other.first &&
        second == other.second

    /**
     * Folds first's links before second's, so nested criteria flatten in left-to-right order.
     */
    override fun <R> fold(initial: R, operation: (R, Link) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun hashCode(): Int =
        second.hashCode() * 31 + first.hashCode()

    /**
     * For links a and b this prints "[a, b]".
     */
    override fun toString(): String =
        "[" + fold("", ListJoiner) + "]"
}
