package app.ui2;

public abstract class ComposableCache {
    /**
     * Created once with the class and shared; wraps ContentLambda.INSTANCE.
     */
    public static final X.a_2 cache = new X.a_2(160705104, ContentLambda.INSTANCE, false);
}
