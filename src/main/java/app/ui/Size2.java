package app.ui;

import M5.c_2;

/**
 * Width and height are final and set only in the constructor.
 */
public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height, c_2 onChange) {
        this.width = width;
        this.height = height;
    }
}
