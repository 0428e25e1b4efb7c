/*
 * Static methods for callers that carry their own Composer, covering members their Kotlin cannot
 * reach: the material3 theme locals, ComposeUiNode's constructor and property setters, and a
 * pass-through to material3 Button. Theme reads go through composer.consume. The node members come
 * back as raw function objects typed with Object, so callers need not name ComposeUiNode.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static entry points for Kotlin compiled-form callers (explicit Composer): material3's
 * LocalColorScheme / LocalTypography and ComposeUiNode's factory and setters (internal to Kotlin), and
 * material3 Button.
 */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    /** composer.consume(LocalColorScheme). */
    public static ColorScheme colorScheme(Composer composer) {
        // consume yields the ColorScheme from the closest enclosing provider of LocalColorScheme,
        // or the local's own default when none is provided; typography works the same way.
        return composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    /** composer.consume(LocalTypography). */
    public static Typography typography(Composer composer) {
        return composer.consume(TypographyKt.getLocalTypography());
    }

    /** material3 Button, same arguments. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // Forwards every argument, including changed and the defaults mask, so Button resolves its
        // own defaults from the mask.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** ComposeUiNode.Constructor. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function0<Object> nodeConstructor() {
        // The unchecked raw cast widens the node type to Object; the result is the library's
        // factory for new nodes.
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        // Each setter takes the node and a value; these fit the setter parameter of
        // LayoutBridge.set and updateCompositeKeyHash, which run them through composer.apply.
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** ComposeUiNode.SetModifier. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
