package dragdrop;

import androidx.compose.foundation.gestures.ScrollableContainerNode;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode;
import java.lang.reflect.Field;

/**
 * Adapter: members of Compose node classes that are internal (or private) in their libraries, read
 * by TraversalLambda. One method per member.
 */
public final class DragDropAccess {
    private DragDropAccess() {
    }

    /** foundation ScrollableContainerNode.enabled. */
    public static boolean enabled(Object node) {
        return ((ScrollableContainerNode) node).getEnabled();
    }

    /** ui PointerHoverIconModifierNode.cursorInBoundsOfNode (a private field). */
    public static boolean cursorInBoundsOfNode(Object node) {
        try {
            Field field = PointerHoverIconModifierNode.class.getDeclaredField("cursorInBoundsOfNode");
            field.setAccessible(true);
            return field.getBoolean((PointerHoverIconModifierNode) node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
