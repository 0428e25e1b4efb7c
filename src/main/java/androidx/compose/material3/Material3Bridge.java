/*
 * Gives callers that pass their own Composer, $changed and $default ints plain static methods into
 * material3. text, icon and topAppBar forward to the Material3Adapters functions, which replace
 * null objects with the library defaults. iconButton and textButton call IconButton and TextButton
 * directly, so only their default mask picks defaults. Value-class parameters arrive in their raw
 * JVM form, as long or float.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Plain static entry points to material3 composables for Kotlin code kept in compiled form (explicit
 * Composer and $changed ints), which Kotlin source cannot pass to a composable itself. Same arguments
 * as the real functions.
 */
public final class Material3Bridge {
    private Material3Bridge() {
    }

    /**
     * Colour and text sizes arrive as longs and overflow as an int, the values inside Color,
     * TextUnit and TextOverflow; both changed ints and the default mask pass through untouched.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Material3Adapters.text is textAdapter under its JVM name; a null modifier or style
        // becomes Modifier or LocalTextStyle.current there.
        Material3Adapters.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Material3Adapters.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /**
     * expandedHeight is the float inside a Dp; title and navigationIcon are composable lambdas
     * taking the Composer and a changed int, and actions also takes its RowScope receiver first,
     * hence Function3.
     */
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed,
            int defaults) {
        Material3Adapters.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
                composer, changed, defaults);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        // Calls the library function directly, so which parameters take their defaults depends
        // only on the defaults mask.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed,
                defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }
}
