package dragdrop

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.traverseDescendants
import kotlin.jvm.internal.Ref

/**
 * Drag target node that forwards drag events to the child target currently under the pointer.
 */
class DragTargetNode : Modifier.Node(), TraversableNode, DelegatableNode {
    var child: DragTargetNode? = null

    override fun onDetach() {
        this.child = null
    }

    /**
     * Forwards to the current child target; false when there is none.
     */
    fun onStarted(event: DragAndDropEvent): Boolean {
        return this.child?.onStarted(event) ?: false
    }

    fun onEntered(event: DragAndDropEvent) {
        this.child?.onEntered(event)
    }

    fun onExited(event: DragAndDropEvent) {
        this.child?.onExited(event)
        // Cleared so the next move starts with no child and sends entered again.
        this.child = null
    }

    /**
     * Finds the child target under the pointer, sends it entered and moved events,
     * and sends exited to the previous child when it changes.
     */
    fun onMoved(event: DragAndDropEvent) {
        val localChild = this.child
        val dragEvent = event.toAndroidDragEvent()
        val pointer = Offset(dragEvent.x, dragEvent.y)

        val entered: DragTargetNode? = when {
            // The current child is kept while the pointer stays inside it, so no descendant search
            // runs on each move.
            localChild != null && contains(localChild, pointer) -> localChild
            // When this node is not attached no search runs, and an existing child receives exited below.
            !node.isAttached -> null
            else -> {
                val result = Ref.ObjectRef<TraversableNode?>()
                this.traverseDescendants(DescendantSearch(result, this, event, 9))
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

    fun onEnded(event: DragAndDropEvent) {
        this.child?.onEnded(event)
    }

    override val traverseKey: Any get() = DragTargetTraversalKey
}
