package dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.jvm.internal.Ref

/** The traverse key of Compose's DragAndDropNode (a private object; a root node reports it). */
val DragTargetTraversalKey: Any = (DragAndDropModifierNode() as TraversableNode).traverseKey

/**
 * Adapter for DragAndDropModifierNode.contains(position) (private in Compose): whether the
 * position (in root coordinates) lies inside the attached node's bounds.
 */
fun contains(node: DelegatableNode, position: Offset): Boolean {
    if (!node.node.isAttached) return false
    val coordinates = node.requireLayoutCoordinates()
    if (!coordinates.isAttached) return false
    val topLeft = coordinates.positionInRoot()
    return position.x in topLeft.x..(topLeft.x + coordinates.size.width) &&
        position.y in topLeft.y..(topLeft.y + coordinates.size.height)
}

/**
 * The firstDescendantOrNull block of DragTargetNode.onMoved: stores the first descendant target
 * under the drag position in result and stops the traversal.
 */
class DescendantSearch(
    private val result: Ref.ObjectRef<TraversableNode?>,
    private val node: DragTargetNode,
    private val event: DragAndDropEvent,
    private val kind: Int,
) : (DragTargetNode) -> TraverseDescendantsAction {
    override fun invoke(child: DragTargetNode): TraverseDescendantsAction {
        val dragEvent = event.toAndroidDragEvent()
        if (contains(child, Offset(dragEvent.x, dragEvent.y))) {
            result.element = child
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
