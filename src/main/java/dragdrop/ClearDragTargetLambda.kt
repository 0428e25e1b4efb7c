package dragdrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda

class ClearDragTargetLambda(arity: Int) :
    Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any {
        val node = item as DragTargetNode
        // Subtrees under nodes that are not attached are skipped, and their child is kept.
        if (!node.node.isAttached) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        node.child = null
        return TraverseDescendantsAction.ContinueTraversal
    }
}
