/*
 * Eleven static ComposableLambdaImpl holders, each created once at class initialization and then
 * shared, pairing a distinct int key with tracked set to false and a block read from
 * ComposableSingletonsA for markerComposable1 to 3 or ComposableSingletonsB for markerComposable4
 * to 11.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract with only static fields, so it is used through the class name and never instantiated
 * directly.
 */
public abstract class MapComposables {
    /**
     * Fields here are declared in numeric order, so initialization runs from markerComposable1
     * through markerComposable11.
     */
    public static final ComposableLambdaImpl markerComposable1 = new ComposableLambdaImpl(-1667285595, false, ComposableSingletonsA.markerComposable1);
    public static final ComposableLambdaImpl markerComposable2 = new ComposableLambdaImpl(-1731863991, false, ComposableSingletonsA.markerComposable2);
    public static final ComposableLambdaImpl markerComposable3 = new ComposableLambdaImpl(735054642, false, ComposableSingletonsA.markerComposable3);
    public static final ComposableLambdaImpl markerComposable4 = new ComposableLambdaImpl(941692339, false, ComposableSingletonsB.markerComposable4);
    public static final ComposableLambdaImpl markerComposable5 = new ComposableLambdaImpl(-1426595343, false, ComposableSingletonsB.markerComposable5);
    public static final ComposableLambdaImpl markerComposable6 = new ComposableLambdaImpl(2040449242, false, ComposableSingletonsB.markerComposable6);
    public static final ComposableLambdaImpl markerComposable7 = new ComposableLambdaImpl(1288900089, false, ComposableSingletonsB.markerComposable7);
    public static final ComposableLambdaImpl markerComposable8 = new ComposableLambdaImpl(-2045670586, false, ComposableSingletonsB.markerComposable8);
    public static final ComposableLambdaImpl markerComposable9 = new ComposableLambdaImpl(-185372433, false, ComposableSingletonsB.markerComposable9);
    public static final ComposableLambdaImpl markerComposable10 = new ComposableLambdaImpl(537350936, false, ComposableSingletonsB.markerComposable10);
    /**
     * Each block is read from its singleton object when this class initializes, and the holder
     * keeps that reference afterwards.
     */
    public static final ComposableLambdaImpl markerComposable11 = new ComposableLambdaImpl(-214198217, false, ComposableSingletonsB.markerComposable11);
}
