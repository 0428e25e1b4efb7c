package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    /**
     * Created once with the class and shared; wraps BackIconContent.INSTANCE.
     */
    public static final ComposableLambdaImpl backIconContent = new ComposableLambdaImpl(160705104, false, BackIconContent.INSTANCE);
}
