package app.spot.ui;

/**
 * Shared composable holders, each built once when the class loads and reused by every caller.
 * Entries 1–3 come from ComposableSingletonsA and 4–11 from ComposableSingletonsB. Every holder
 * passes false as its last argument.
 */
public abstract class MapComposables {
    public static final X.a_2 markerComposable1 = new X.a_2(-1667285595, ComposableSingletonsA.markerComposable1, false);
    public static final X.a_2 markerComposable2 = new X.a_2(-1731863991, ComposableSingletonsA.markerComposable2, false);
    public static final X.a_2 markerComposable3 = new X.a_2(735054642, ComposableSingletonsA.markerComposable3, false);
    public static final X.a_2 markerComposable4 = new X.a_2(941692339, ComposableSingletonsB.markerComposable4, false);
    public static final X.a_2 markerComposable5 = new X.a_2(-1426595343, ComposableSingletonsB.markerComposable5, false);
    public static final X.a_2 markerComposable6 = new X.a_2(2040449242, ComposableSingletonsB.markerComposable6, false);
    public static final X.a_2 markerComposable7 = new X.a_2(1288900089, ComposableSingletonsB.markerComposable7, false);
    public static final X.a_2 markerComposable8 = new X.a_2(-2045670586, ComposableSingletonsB.markerComposable8, false);
    public static final X.a_2 markerComposable9 = new X.a_2(-185372433, ComposableSingletonsB.markerComposable9, false);
    public static final X.a_2 markerComposable10 = new X.a_2(537350936, ComposableSingletonsB.markerComposable10, false);
    public static final X.a_2 markerComposable11 = new X.a_2(-214198217, ComposableSingletonsB.markerComposable11, false);
}
