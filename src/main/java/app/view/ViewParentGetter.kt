package app.view

import android.view.ViewParent

/**
 * Function object that returns the parent of a view parent, or null when it has none.
 */
object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(child: ViewParent): ViewParent? {
        return child.parent
    }
}
