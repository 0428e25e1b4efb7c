/*
 * Lets code outside androidx.activity use the per-API edge-to-edge implementations, which are
 * package-private there. A caller takes one of the four factories, then calls setUp and
 * adjustLayoutInDisplayCutoutMode on that instance, and each call passes its arguments unchanged
 * to the wrapped implementation.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

/**
 * Adapter for MainActivity's inlined enableEdgeToEdge(): the per-API implementations it picks
 * (EdgeToEdgeApi26/28/29/30) are package-private in androidx.activity.
 */
public final class EdgeToEdgeAdapter {
    /**
     * Set once; every instance method forwards to it.
     */
    private final EdgeToEdgeImpl impl;

    /**
     * Private, so the only instances are those the factories build, each around a new
     * implementation.
     */
    private EdgeToEdgeAdapter(EdgeToEdgeImpl impl) {
        this.impl = impl;
    }

    public static EdgeToEdgeAdapter api30() { return new EdgeToEdgeAdapter(new EdgeToEdgeApi30()); }

    public static EdgeToEdgeAdapter api29() { return new EdgeToEdgeAdapter(new EdgeToEdgeApi29()); }

    public static EdgeToEdgeAdapter api28() { return new EdgeToEdgeAdapter(new EdgeToEdgeApi28()); }

    public static EdgeToEdgeAdapter api26() { return new EdgeToEdgeAdapter(new EdgeToEdgeApi26()); }

    /** EdgeToEdge's DefaultLightScrim (Kotlin-internal there). */
    public static int defaultLightScrim() { return EdgeToEdge.getDefaultLightScrim(); }

    /** EdgeToEdge's DefaultDarkScrim (Kotlin-internal there). */
    public static int defaultDarkScrim() { return EdgeToEdge.getDefaultDarkScrim(); }

    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        impl.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }

    public void adjustLayoutInDisplayCutoutMode(Window window) {
        impl.adjustLayoutInDisplayCutoutMode(window);
    }
}
