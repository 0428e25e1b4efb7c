/*
 * Static ComposableLambdaImpl holders, each created once at class initialization from a fixed int
 * key, tracked set to false, and a block read from ComposableSingletonsA or ComposableSingletonsB.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogComposables {
    /**
     * ComposeSlotContent variant 1 passes this as the first argument of its top app bar.
     */
    public static final ComposableLambdaImpl dialogComposable1 = new ComposableLambdaImpl(1347879012, false, ComposableSingletonsA.dialogComposable1);
    public static final ComposableLambdaImpl dialogComposable2 = new ComposableLambdaImpl(1696823491, false, ComposableSingletonsA.dialogComposable2);
    public static final ComposableLambdaImpl dialogComposable3 = new ComposableLambdaImpl(-239240226, false, ComposableSingletonsB.dialogComposable3);
}
