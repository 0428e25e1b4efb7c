package app.filter

object NotLinkFilter : Function1<Link, Boolean> {
    /**
     * True for every link except WrappedCriterion instances, which are excluded.
     */
    override fun invoke(o: Link): Boolean =
        o !is WrappedCriterion
}
