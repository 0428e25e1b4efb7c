package app.spot.ui;

/**
 * Built once at class load. ComposeSlotContent renders dialogComposable2 in variant 0 and
 * dialogComposable1 in variant 1.
 */
public abstract class DialogComposables {
    public static final X.a_2 dialogComposable1 = new X.a_2(1347879012, ComposableSingletonsA.dialogComposable1, false);
    public static final X.a_2 dialogComposable2 = new X.a_2(1696823491, ComposableSingletonsA.dialogComposable2, false);
    public static final X.a_2 dialogComposable3 = new X.a_2(-239240226, ComposableSingletonsB.dialogComposable3, false);
}
