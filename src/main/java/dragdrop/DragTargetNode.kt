package dragdrop

import A0.A0_2
import A0.m_2
import android.view.DragEvent
import app.filter.p_2
import cursor.CursorColumnUtil
import database.DaoQueryUtil
import g3.k_2
import kotlin.jvm.internal.Ref
import traversal.DescendantSearch

/**
 * Drag target node that forwards drag events to the child target currently under the pointer.
 */
class DragTargetNode : p_2(), A0_2, m_2 {
    var child: DragTargetNode? = null

    override fun w0() {
        this.child = null
    }

    /**
     * Forwards to the current child target; false when there is none.
     */
    fun onStarted(event: k_2): Boolean {
        return this.child?.onStarted(event) ?: false
    }

    fun onEntered(event: k_2) {
        this.child?.onEntered(event)
    }

    fun onExited(event: k_2) {
        this.child?.onExited(event)
        // Cleared so the next move starts with no child and sends entered again.
        this.child = null
    }

    /**
     * Finds the child target under the pointer, sends it entered and moved events,
     * and sends exited to the previous child when it changes.
     */
    fun onMoved(event: k_2) {
        val localChild = this.child
        val dragEvent = event.a as DragEvent
        val pointer = DaoQueryUtil.offset(dragEvent.x, dragEvent.y)

        val entered: DragTargetNode? = when {
            // The current child is kept while the pointer stays inside it, so no descendant search
            // runs on each move.
            localChild != null && CursorColumnUtil.contains(localChild, pointer) -> localChild
            // When a.w is false no search runs, and an existing child receives exited below.
            !a.w -> null
            else -> {
                val result = Ref.ObjectRef<A0_2?>()
                A0.g_2.x(this, DescendantSearch(result, this, event, 9))
                result.element as DragTargetNode?
            }
        }

        when {
            entered != null && localChild == null -> {
                entered.onEntered(event)
                entered.onMoved(event)
            }

            entered == null && localChild != null -> {
                localChild.onExited(event)
            }

            // On a switch, the new target is entered and moved before the old one exits.
            entered != localChild -> {
                entered?.run {
                    onEntered(event)
                    onMoved(event)
                }
                localChild?.onExited(event)
            }

            entered != null && entered == localChild -> {
                entered.onMoved(event)
            }
        }

        // Updated only after all events are sent, so the calls above compare against the previous
        // child.
        child = entered
    }

    fun onEnded(event: k_2) {
        this.child?.onEnded(event)
    }

    override fun n(): Any = DragTargetTraversalKey
}
