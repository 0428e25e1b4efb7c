/*
 * Immutable pair of an int width and height, set once in the constructor.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height, Function1 onChange) {
        this.width = width;
        this.height = height;
    }
}
