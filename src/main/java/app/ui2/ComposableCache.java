package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    /**
     * Created once with the class and shared; wraps ContentLambda.INSTANCE.
     */
    public static final ComposableLambdaImpl cache = new ComposableLambdaImpl(160705104, false, ContentLambda.INSTANCE);
}
