package app.filter

import androidx.compose.ui.Modifier

object NotComposedFilter : Function1<Modifier.Element, Boolean> {
    /**
     * True for every element except ComposedModifier instances, which are excluded.
     */
    override fun invoke(o: Modifier.Element): Boolean =
        o !is ComposedModifier
}
