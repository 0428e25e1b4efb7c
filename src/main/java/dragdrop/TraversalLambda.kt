package dragdrop

import A0.A0_2
import A0.z0_2
import g3.k_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import t.a0_2
import u0.i_2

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
    // Mode 0 only works on the flag; the event and node are not kept.
    constructor(event: k_2, node: DragTargetNode, flag: Ref.BooleanRef) : this(flag, 0)

    override fun invoke(item: Any?): Any {
        return when (mode) {
            0 -> {
                val dragTarget = item as DragTargetNode
                // Targets whose w is false are not visited below.
                if (!dragTarget.w) {
                    z0_2.SkipSubtreeAndContinueTraversal
                } else {
                    flag.element = flag.element
                    z0_2.ContinueTraversal
                }
            }

            // Once the flag is true it stays true, so every later node returns false.
            1 -> {
                val node = item as A0_2
                val isDragInProgress =
                    if (!flag.element) {
                        (node as a0_2).x
                    } else {
                        true
                    }
                flag.element = isDragInProgress
                isDragInProgress.not()
            }

            else -> {
                // Any mode other than 0 or 1 lands here. A true y clears the flag and stops the
                // whole traversal.
                val dragSession = item as i_2
                if (dragSession.y) {
                    flag.element = false
                    z0_2.CancelTraversal
                } else {
                    z0_2.ContinueTraversal
                }
            }
        }
    }
}
