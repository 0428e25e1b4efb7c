package dragdrop

import A0.z0_2
import kotlin.jvm.internal.Lambda

class ClearDragTargetLambda(arity: Int) :
    Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any {
        val node = item as DragTargetNode
        // Subtrees under nodes whose a.w is false are skipped, and their child is kept.
        if (!node.a.w) {
            return z0_2.SkipSubtreeAndContinueTraversal
        }
        node.child = null
        return z0_2.ContinueTraversal
    }
}
