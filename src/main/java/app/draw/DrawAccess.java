package app.draw;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScopeKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import java.lang.reflect.Method;

/**
 * Adapter: ui-graphics members that Compose keeps internal or private, used by the app/draw copy of
 * CanvasDrawScope. One method per member.
 */
public final class DrawAccess {
    private DrawAccess() {
    }

    /** EmptyCanvas(): the placeholder canvas a scope holds until it draws (internal class). */
    public static Canvas emptyCanvas() {
        return new EmptyCanvas();
    }

    /** DrawContext.asDrawTransform() (private in CanvasDrawScope.kt): transforms applied to the context's canvas. */
    public static DrawTransform asDrawTransform(DrawContext context) {
        try {
            Method method = CanvasDrawScopeKt.class.getDeclaredMethod("access$asDrawTransform", DrawContext.class);
            return (DrawTransform) method.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
