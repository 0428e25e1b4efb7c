/*
 * Eighteen static ComposableLambdaImpl holders, each created once when the class initializes and
 * then shared by every reader, so callers see the same instance on every recomposition. Each pairs
 * its own int key with tracked set to false and a block taken from ComposableSingletonsA or
 * ComposableSingletonsB.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The class is abstract and has only static fields, so it is not instantiated directly and its
 * fields are read through the class name.
 */
public abstract class ListComposables {
    /**
     * No two fields here share a key: each of the eighteen constructor calls passes a different
     * int.
     */
    public static final ComposableLambdaImpl listComposable1 = new ComposableLambdaImpl(-1868659708, false, ComposableSingletonsA.listComposable1);
    /**
     * Fields are sorted by name as text, so listComposable10 to 18 sit between 1 and 2, and static
     * initializers run top to bottom in that order.
     */
    public static final ComposableLambdaImpl listComposable10 = new ComposableLambdaImpl(-170934921, false, ComposableSingletonsA.listComposable10);
    /**
     * The blocks split nine and nine: 1, 2, 8, 9, 10 and 14 to 17 come from ComposableSingletonsA,
     * the rest from ComposableSingletonsB, so the number in a name does not tell the source.
     */
    public static final ComposableLambdaImpl listComposable11 = new ComposableLambdaImpl(-259293294, false, ComposableSingletonsB.listComposable11);
    public static final ComposableLambdaImpl listComposable12 = new ComposableLambdaImpl(-1859645292, false, ComposableSingletonsB.listComposable12);
    public static final ComposableLambdaImpl listComposable13 = new ComposableLambdaImpl(556832672, false, ComposableSingletonsB.listComposable13);
    public static final ComposableLambdaImpl listComposable14 = new ComposableLambdaImpl(-1929618471, false, ComposableSingletonsA.listComposable14);
    public static final ComposableLambdaImpl listComposable15 = new ComposableLambdaImpl(-707015846, false, ComposableSingletonsA.listComposable15);
    public static final ComposableLambdaImpl listComposable16 = new ComposableLambdaImpl(-1349239031, false, ComposableSingletonsA.listComposable16);
    public static final ComposableLambdaImpl listComposable17 = new ComposableLambdaImpl(1557225153, false, ComposableSingletonsA.listComposable17);
    public static final ComposableLambdaImpl listComposable18 = new ComposableLambdaImpl(1558752535, false, ComposableSingletonsB.listComposable18);
    public static final ComposableLambdaImpl listComposable2 = new ComposableLambdaImpl(-1331984349, false, ComposableSingletonsA.listComposable2);
    public static final ComposableLambdaImpl listComposable3 = new ComposableLambdaImpl(858707154, false, ComposableSingletonsB.listComposable3);
    public static final ComposableLambdaImpl listComposable4 = new ComposableLambdaImpl(1331750375, false, ComposableSingletonsB.listComposable4);
    public static final ComposableLambdaImpl listComposable5 = new ComposableLambdaImpl(-469564796, false, ComposableSingletonsB.listComposable5);
    public static final ComposableLambdaImpl listComposable6 = new ComposableLambdaImpl(-1672059618, false, ComposableSingletonsB.listComposable6);
    public static final ComposableLambdaImpl listComposable7 = new ComposableLambdaImpl(1327880187, false, ComposableSingletonsB.listComposable7);
    public static final ComposableLambdaImpl listComposable8 = new ComposableLambdaImpl(1834211041, false, ComposableSingletonsA.listComposable8);
    /**
     * Each block reference is read once, when this class initializes, and the holder keeps that
     * value from then on.
     */
    public static final ComposableLambdaImpl listComposable9 = new ComposableLambdaImpl(1142746200, false, ComposableSingletonsA.listComposable9);
}
