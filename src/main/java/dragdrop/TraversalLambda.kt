package dragdrop

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The Lambda arity is always 1. The mode picks the behaviour, and the flag is shared with the
 * caller.
 */
class TraversalLambda(
    val flag: Ref.BooleanRef,
    val mode: Int,
) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    // Mode 0 keeps the start event, which each visited target is offered.
    private var event: DragAndDropEvent? = null

    constructor(event: DragAndDropEvent, node: DragTargetNode, flag: Ref.BooleanRef) : this(flag, 0) {
        this.event = event
    }

    override fun invoke(item: Any?): Any {
        return when (mode) {
            0 -> {
                val dragTarget = item as DragTargetNode
                // Targets that are not attached are not visited below.
                if (!dragTarget.isAttached) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    // Every target is offered the start; the flag records whether any accepted it.
                    flag.element = dragTarget.onStarted(event!!) || flag.element
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            // Once the flag is true it stays true, so every later node returns false.
            1 -> {
                val node = item as TraversableNode
                val anyEnabled =
                    if (!flag.element) {
                        DragDropAccess.enabled(node)
                    } else {
                        true
                    }
                flag.element = anyEnabled
                anyEnabled.not()
            }

            else -> {
                // Any mode other than 0 or 1 lands here. A cursor in bounds of the node clears the flag and stops the
                // whole traversal.
                val node = item as TraversableNode
                if (DragDropAccess.cursorInBoundsOfNode(node)) {
                    flag.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
    }
}
