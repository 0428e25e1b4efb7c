package app.view

import android.view.ViewParent

/**
 * Function object that returns the parent of p1, or null when p1 has none.
 */
object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(p1: ViewParent): ViewParent? {
        return p1.parent
    }
}
