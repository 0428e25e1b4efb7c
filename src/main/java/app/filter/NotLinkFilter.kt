package app.filter

import androidx.compose.ui.Modifier

object NotLinkFilter : Function1<Modifier.Element, Boolean> {
    /**
     * True for every link except WrappedCriterion instances, which are excluded.
     */
    override fun invoke(o: Modifier.Element): Boolean =
        o !is WrappedCriterion
}
