package app.spot.ui;

/**
 * Shared composable holders, created once at class load and reused. Declaration order is textual,
 * so listComposable10 follows 1 and precedes 2. The suffix says nothing about order or about which
 * singletons class supplies an entry. A and B are mixed, so look each one up by name.
 */
public abstract class ListComposables {
    public static final X.a_2 listComposable1 = new X.a_2(-1868659708, ComposableSingletonsA.listComposable1, false);
    public static final X.a_2 listComposable10 = new X.a_2(-170934921, ComposableSingletonsA.listComposable10, false);
    public static final X.a_2 listComposable11 = new X.a_2(-259293294, ComposableSingletonsB.listComposable11, false);
    public static final X.a_2 listComposable12 = new X.a_2(-1859645292, ComposableSingletonsB.listComposable12, false);
    public static final X.a_2 listComposable13 = new X.a_2(556832672, ComposableSingletonsB.listComposable13, false);
    public static final X.a_2 listComposable14 = new X.a_2(-1929618471, ComposableSingletonsA.listComposable14, false);
    public static final X.a_2 listComposable15 = new X.a_2(-707015846, ComposableSingletonsA.listComposable15, false);
    public static final X.a_2 listComposable16 = new X.a_2(-1349239031, ComposableSingletonsA.listComposable16, false);
    public static final X.a_2 listComposable17 = new X.a_2(1557225153, ComposableSingletonsA.listComposable17, false);
    public static final X.a_2 listComposable18 = new X.a_2(1558752535, ComposableSingletonsB.listComposable18, false);
    public static final X.a_2 listComposable2 = new X.a_2(-1331984349, ComposableSingletonsA.listComposable2, false);
    public static final X.a_2 listComposable3 = new X.a_2(858707154, ComposableSingletonsB.listComposable3, false);
    public static final X.a_2 listComposable4 = new X.a_2(1331750375, ComposableSingletonsB.listComposable4, false);
    public static final X.a_2 listComposable5 = new X.a_2(-469564796, ComposableSingletonsB.listComposable5, false);
    public static final X.a_2 listComposable6 = new X.a_2(-1672059618, ComposableSingletonsB.listComposable6, false);
    public static final X.a_2 listComposable7 = new X.a_2(1327880187, ComposableSingletonsB.listComposable7, false);
    public static final X.a_2 listComposable8 = new X.a_2(1834211041, ComposableSingletonsA.listComposable8, false);
    public static final X.a_2 listComposable9 = new X.a_2(1142746200, ComposableSingletonsA.listComposable9, false);
}
