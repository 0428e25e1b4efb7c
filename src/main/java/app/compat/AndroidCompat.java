/*
 * Static pass-through helpers that call Android framework methods directly: asynchronous Handlers
 * on a Looper, the main-thread Executor of a Context, Icon fields and the four safe insets of a
 * DisplayCutout. The class has no fields, so callers use only its static methods.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;

import java.util.concurrent.Executor;

public abstract class AndroidCompat {
    /**
     * Handler.createAsync makes a Handler whose messages are asynchronous, so synchronization
     * barriers on the looper's queue do not hold them back.
     */
    public static Handler createHandlerAsync(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createHandlerAsyncLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Icon arguments are typed as Object and cast here, so passing anything other than an Icon
     * throws ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }
}
