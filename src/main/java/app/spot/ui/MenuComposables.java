/*
 * Supplies a set of two-argument composable content lambdas, each a MenuComposables instance whose
 * classId picks one branch of invoke. A branch shows a Material text from a string resource, shows
 * an icon, or, for classId 13, emits nothing. Before any work, each branch reads the low two bits
 * of the changed flags. When they equal 2 and the composer is skipping, it skips to the group end
 * and returns. Seven icons are built from path data into static fields on their first non-skipped
 * use and reused after that, while the back arrow is fetched from the Material icons library on
 * each run. Cases 24 to 28 hand their arguments to private methods of the same shape.
 */
package app.spot.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeAdapters;

// Composable contents selected by classId. Each one skips its work when the composer
// reports no changes ((flags & 3) == 2); integer arguments to stringResource are string resource ids.
public final class MenuComposables implements Function2<Object, Object, Object> {
    /**
     * Fields ending in Label render the string resource of that name. For example,
     * googleMapsLabel is classId 0, and case 0 reads 2131624090 (R.string.label_google_maps). If
     * the id in a case changes, the field name no longer matches it.
     */
    public static final MenuComposables googleMapsLabel = new MenuComposables(0);
    /**
     * Like googleMapsLabel, every field ending in Label, through sortDistanceLabel at classId 29,
     * renders one Text from one string resource id and nothing else.
     */
    public static final MenuComposables navigateGeoLabel = new MenuComposables(1);
    public static final MenuComposables reminderClearLabel = new MenuComposables(2);
    public static final MenuComposables rePinLabel = new MenuComposables(3);
    public static final MenuComposables closeLabel = new MenuComposables(4);
    /**
     * backIconFirst, backIconSecond and backIconThird (classIds 5, 16 and 17) draw an icon with a
     * content description rather than text.
     */
    public static final MenuComposables backIconFirst = new MenuComposables(5);
    /**
     * Each field ending in Item, from shareItem here to sortItem, draws an icon; emptyItem is the
     * one exception and draws nothing.
     */
    public static final MenuComposables shareItem = new MenuComposables(6);
    public static final MenuComposables copyItem = new MenuComposables(7);
    public static final MenuComposables locationItem = new MenuComposables(8);
    public static final MenuComposables copyCoordinatesLabel = new MenuComposables(9);
    public static final MenuComposables refreshLabel = new MenuComposables(10);
    public static final MenuComposables duplicateSpotLabel = new MenuComposables(11);
    public static final MenuComposables deleteSpotLabel = new MenuComposables(12);
    /**
     * classId 13: its case emits no UI at all, so passing emptyItem as content leaves that slot
     * blank.
     */
    public static final MenuComposables emptyItem = new MenuComposables(13);
    public static final MenuComposables openSpotLabel = new MenuComposables(14);
    public static final MenuComposables pinHereLabel = new MenuComposables(15);
    public static final MenuComposables backIconSecond = new MenuComposables(16);
    public static final MenuComposables backIconThird = new MenuComposables(17);
    public static final MenuComposables deleteItem = new MenuComposables(18);
    public static final MenuComposables archivedSpotsLabel = new MenuComposables(19);
    public static final MenuComposables searchSpotsLabel = new MenuComposables(20);
    public static final MenuComposables searchItem = new MenuComposables(21);
    public static final MenuComposables filterLatestLabel = new MenuComposables(22);
    public static final MenuComposables filterNameLabel = new MenuComposables(23);
    public static final MenuComposables filterNearestLabel = new MenuComposables(24);
    public static final MenuComposables showArchivedLabel = new MenuComposables(25);
    /**
     * moreVertItem and sortItem (26 and 27) and searchItem (21) are the three icons drawn with no
     * content description.
     */
    public static final MenuComposables moreVertItem = new MenuComposables(26);
    public static final MenuComposables sortItem = new MenuComposables(27);
    public static final MenuComposables sortLabel = new MenuComposables(28);
    /**
     * classId 29 has no case label of its own; invoke reaches its text through the default branch.
     */
    public static final MenuComposables sortDistanceLabel = new MenuComposables(29);
    /**
     * Fixed at construction and read by invoke on every call, so an instance always renders the
     * same branch. The 30 static fields use ids 0 to 29, one each.
     */
    public final int classId;
    // Caches of the Rounded icons built below (MoreVert, Sort, Share, ContentCopy, MyLocation, Delete, Search).
    private static ImageVector moreVertIcon;
    /**
     * Each of these seven caches starts null, is assigned only in the branch that draws its icon,
     * and is never set back to null anywhere in this class.
     */
    private static ImageVector sortIcon;
    private static ImageVector shareIcon;
    private static ImageVector contentCopyIcon;
    private static ImageVector myLocationIcon;
    private static ImageVector deleteIcon;
    private static ImageVector searchIcon;

    /**
     * Stores the id and does nothing else; the value is not checked here. Instances hold no icon
     * state of their own, so two instances with the same id render identically.
     */
    public MenuComposables(int classId) {
        this.classId = classId;
    }

    /**
     * Renders filterNearestLabel (case 24): the same skip check as the inline text cases, then a
     * Text of resource 2131624062. Both arguments are cast without checks, so the rules in the
     * javadoc on invoke apply here too.
     */
    private final Object renderFilterNearestLabel(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0 and 1 of changedArg hold the changed-state flags. Only the value 2 lets the composer
        // skip. Any other value always renders, even when the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            // The ComposerImpl cast runs only on this branch, so a Composer of another type passes
            // when the low bits differ from 2 but throws ClassCastException when they equal 2.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                // Keeps the output this group produced on its last run instead of emitting it
                // again; the method then returns at once, so no text is produced.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The string is looked up by id on each non-skipped run; nothing here caches it. Every
        // Text call in this class passes the same trailing arguments, ending in 131070, so the
        // calls differ only in the resource id.
        androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624062, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    /**
     * Renders showArchivedLabel (case 25) with the same shape as renderFilterNearestLabel, using
     * resource 2131624289.
     */
    private final Object renderShowArchivedLabel(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624289, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    /**
     * Renders moreVertItem (case 26): a cached vector of three filled dots, drawn as an icon with
     * no content description.
     */
    private final Object renderMoreVertIcon(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // moreVertIcon is filled in lazily by this method. Until the first call that
        // is not skipped, it stays null.
        ImageVector imageVector = moreVertIcon;
        // The null check and the later store are plain static reads and writes with no lock.
        // Because the field is static, a vector built by one instance serves every instance and
        // every later composition.
        if (imageVector == null) {
            // The name argument matches the icon drawn. All path coordinates below lie between 0
            // and 24 on both axes.
            ImageVector.Builder builder = ComposeAdapters.imageVectorBuilder("Rounded.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            // 0xFF000000 is opaque black in ARGB; every cached icon in this class uses it as the
            // fill of its single path.
            SolidColor solidColor = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
            PathBuilder path = new PathBuilder();
            // Each of the three subpaths is a circle of radius 2 built from one curve and three
            // reflected curves. This one starts at (12,8), passes through (14,6), (12,4) and
            // (10,6), and closes back at (12,8), so it is centred at (12,6).
            path.moveTo(12.0f, 8.0f);
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.close();
            // The same circle pattern, run the other way round through (10,12), (12,14) and
            // (14,12), centred at (12,12).
            path.moveTo(12.0f, 10.0f);
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.close();
            // The third dot is centred at (12,18), giving dots at y = 6, 12 and 18 down the line x
            // = 12.
            path.moveTo(12.0f, 16.0f);
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.close();
            // The nodes are read only after all three subpaths are closed, so the three dots go
            // into the builder as one path with one fill.
            ComposeAdapters.addPath(builder, path.getNodes(), solidColor);
            imageVector = builder.build();
            // The store comes after build returns, so an exception while building leaves the cache
            // null and the next non-skipped call builds again.
            moreVertIcon = imageVector;
        }
        // Passes no content description and 48 as its flags argument; the icons in this class that
        // pass a described string pass 0 there instead.
        androidx.compose.material3.Material3Adapters.icon(imageVector, null, null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    /**
     * Renders sortItem (case 27): three rounded horizontal bars of falling length, cached in
     * sortIcon, drawn with no content description.
     */
    private final Object renderSortIcon(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Same lazy caching as renderMoreVertIcon: built once, then read from the static field on
        // later runs.
        ImageVector imageVector = sortIcon;
        if (imageVector == null) {
            ImageVector.Builder builder = ComposeAdapters.imageVectorBuilder("Rounded.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            SolidColor solidColor = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
            PathBuilder path = new PathBuilder();
            // Bottom bar: from (4,18) right to (8,18), a round end through (9,17) to (8,16), back
            // to (4,16), and a round end through (3,17). It spans x 3..9 and y 16..18, 6 units
            // long.
            path.moveTo(4.0f, 18.0f);
            path.horizontalLineToRelative(4.0f);
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
            path.lineTo(4.0f, 16.0f);
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
            path.close();
            // Top bar: starts at its left end (3,7), runs to (20,8), rounds through (21,7) and
            // returns along y = 6, so it spans x 3..21, 18 units long. Its last curve ends at its
            // start point, so close adds no segment.
            path.moveTo(3.0f, 7.0f);
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            path.horizontalLineToRelative(16.0f);
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
            path.lineTo(4.0f, 6.0f);
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            path.close();
            // Middle bar: x 3..15 on y 11..13, 12 units long. The bars are 18, 12 and 6 long from
            // top to bottom and do not overlap, so the order of the subpaths does not change the
            // filled shape.
            path.moveTo(4.0f, 13.0f);
            path.horizontalLineToRelative(10.0f);
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
            path.lineTo(4.0f, 11.0f);
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
            path.close();
            ComposeAdapters.addPath(builder, path.getNodes(), solidColor);
            imageVector = builder.build();
            sortIcon = imageVector;
        }
        // Same icon call as the more-vert icon: null description and flags 48.
        androidx.compose.material3.Material3Adapters.icon(imageVector, null, null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    /**
     * Renders sortLabel (case 28), resource 2131624293, with the same skip check as the other text
     * methods.
     */
    private final Object renderSortLabel(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624293, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw ClassCastException. The result
     * is always Unit.INSTANCE. The content is emitted into the composer, not returned.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // One local serves all branches, because every path through the switch, skipped or not,
        // returns Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 23 are written inline, 24 to 28 call private methods, and default handles
        // classId 29 together with any id outside 0..28. For example, new MenuComposables(-1)
        // renders the same text as sortDistanceLabel.
        switch (this.classId) {
            case 0:
                // Each case declares its own numbered locals (composer2, composerImpl2 and so on)
                // because all case labels of a Java switch share one block scope, so reusing a
                // name would not compile.
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 0, googleMapsLabel: a Text of resource 2131624090, produced only when the
                // skip check above did not return.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624090, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 1, navigateGeoLabel, uses resource 2131624186; cases 2 to 4 follow with
                // 2131624236, 2131624233 and 2131623989.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624186, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624236, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624233, composer4, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131623989, composer5, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                // androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE) is called on every composition that does not skip. Any
                // caching of that vector is up to that method.
                androidx.compose.material3.Material3Adapters.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), StringResources_androidKt.stringResource(2131623994, composer6, 0), null, 0L, composer6, 0, 12);
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit;
                    }
                }
                // The share vector is cached in shareIcon, not in an icon holder
                // class. Any other reader of that field gets this share vector.
                ImageVector imageVector = shareIcon;
                // The first non-skipped share render builds the vector; later ones reuse it.
                if (imageVector == null) {
                    ImageVector.Builder builder = ComposeAdapters.imageVectorBuilder("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                    PathBuilder path = new PathBuilder();
                    // Traces one closed outline of three circles and two bands: from (18,16.08) to
                    // (8.91,12.7), across to (15.96,7.19), round the circle centred at (18,5) of
                    // radius 3, back to (8.04,9.81), round the circle centred at (6,12) of radius
                    // 3, on to (15.16,18.35), and round the circle centred at (18,19) of radius
                    // 2.92 back to the start.
                    path.moveTo(18.0f, 16.08f);
                    path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                    path.lineTo(8.91f, 12.7f);
                    path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                    path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                    path.lineToRelative(7.05f, -4.11f);
                    path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                    path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                    path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                    path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                    path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                    path.lineTo(8.04f, 9.81f);
                    path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                    path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                    path.lineToRelative(7.12f, 4.16f);
                    path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                    path.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f);
                    path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                    path.close();
                    ComposeAdapters.addPath(builder, path.getNodes(), solidColor);
                    imageVector = builder.build();
                    shareIcon = imageVector;
                }
                // Icon with description resource 2131624287 and flags 0.
                androidx.compose.material3.Material3Adapters.icon(imageVector, StringResources_androidKt.stringResource(2131624287, composer7, 0), null, 0L, composer7, 0, 12);
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 7 keeps the copy vector in contentCopyIcon using the same build-once
                // pattern.
                ImageVector imageVector2 = contentCopyIcon;
                if (imageVector2 == null) {
                    ImageVector.Builder builder2 = ComposeAdapters.imageVectorBuilder("Rounded.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor2 = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                    PathBuilder path2 = new PathBuilder();
                    // Front sheet: an L-shaped band 2 units wide, up the left side on x 3..5 from
                    // y 6 to 22 and along the bottom on y 20..22 from x 3 to 16, with rounded ends
                    // at (4,6) and (16,21).
                    path2.moveTo(15.0f, 20.0f);
                    path2.horizontalLineTo(5.0f);
                    path2.verticalLineTo(7.0f);
                    path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path2.horizontalLineToRelative(0.0f);
                    path2.curveTo(3.45f, 6.0f, 3.0f, 6.45f, 3.0f, 7.0f);
                    path2.verticalLineToRelative(13.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(10.0f);
                    path2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path2.verticalLineToRelative(0.0f);
                    path2.curveTo(16.0f, 20.45f, 15.55f, 20.0f, 15.0f, 20.0f);
                    path2.close();
                    // Back sheet outer edge: a rectangle x 7..20, y 2..18, with corners rounded by
                    // radius-2 curves.
                    path2.moveTo(20.0f, 16.0f);
                    path2.verticalLineTo(4.0f);
                    path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path2.horizontalLineTo(9.0f);
                    path2.curveTo(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                    path2.verticalLineToRelative(12.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(9.0f);
                    path2.curveTo(19.1f, 18.0f, 20.0f, 17.1f, 20.0f, 16.0f);
                    path2.close();
                    // Inner rectangle x 9..18, y 4..16, traced (18,16) to (9,16) to (9,4) to
                    // (18,4), the opposite turning direction to the outer edge before it.
                    path2.moveTo(18.0f, 16.0f);
                    path2.horizontalLineTo(9.0f);
                    path2.verticalLineTo(4.0f);
                    path2.horizontalLineToRelative(9.0f);
                    path2.verticalLineTo(16.0f);
                    path2.close();
                    ComposeAdapters.addPath(builder2, path2.getNodes(), solidColor2);
                    imageVector2 = builder2.build();
                    contentCopyIcon = imageVector2;
                }
                // Description resource 2131624029, flags 0.
                androidx.compose.material3.Material3Adapters.icon(imageVector2, StringResources_androidKt.stringResource(2131624029, composer8, 0), null, 0L, composer8, 0, 12);
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 8 caches its vector in myLocationIcon, built once in the same way.
                ImageVector imageVector3 = myLocationIcon;
                if (imageVector3 == null) {
                    ImageVector.Builder builder3 = ComposeAdapters.imageVectorBuilder("Rounded.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor3 = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                    PathBuilder path3 = new PathBuilder();
                    // Centre dot: a circle of radius 4 centred at (12,12), through (8,12), (12,16)
                    // and (16,12).
                    path3.moveTo(12.0f, 8.0f);
                    path3.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                    path3.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                    path3.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
                    path3.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                    path3.close();
                    // Ring with four ticks: the tick ends are rounded and reach x = 1 and 23 and y
                    // = 1 and 23, and each tick meets the ring body at points such as (3.06,11),
                    // (13,3.06), (11,20.94) and (20.94,13).
                    path3.moveTo(20.94f, 11.0f);
                    path3.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
                    path3.lineTo(13.0f, 2.0f);
                    path3.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path3.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                    path3.verticalLineToRelative(1.06f);
                    path3.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
                    path3.lineTo(2.0f, 11.0f);
                    path3.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path3.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path3.horizontalLineToRelative(1.06f);
                    path3.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
                    path3.lineTo(11.0f, 22.0f);
                    path3.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path3.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                    path3.verticalLineToRelative(-1.06f);
                    path3.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
                    path3.lineTo(22.0f, 13.0f);
                    path3.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path3.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path3.horizontalLineToRelative(-1.06f);
                    path3.close();
                    // Inner circle of radius 7 centred at (12,12), traced in the opposite turning
                    // direction to the outer edge and the centre dot.
                    path3.moveTo(12.0f, 19.0f);
                    path3.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                    path3.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
                    path3.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                    path3.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                    path3.close();
                    ComposeAdapters.addPath(builder3, path3.getNodes(), solidColor3);
                    imageVector3 = builder3.build();
                    myLocationIcon = imageVector3;
                }
                // Description resource 2131624000, flags 0.
                androidx.compose.material3.Material3Adapters.icon(imageVector3, StringResources_androidKt.stringResource(2131624000, composer9, 0), null, 0L, composer9, 0, 12);
                return unit;
            case 9:
                Composer composer10 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 9 to 12 are text labels with resources 2131624004, 2131624234, 2131624044
                // and 2131624043.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624004, composer10, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return unit;
            case 10:
                Composer composer11 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624234, composer11, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                return unit;
            case 11:
                Composer composer12 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624044, composer12, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                return unit;
            case 12:
                Composer composer13 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624043, composer13, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return unit;
            case 13:
                Composer composer14 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                    // When the composer is skipping, this still calls skipToGroupEnd, but unlike
                    // the other cases there is no early return; both paths reach the same return
                    // below with nothing emitted.
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                    }
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 14 and 15 are text labels with resources 2131624214 and 2131624227.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624214, composer15, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                return unit;
            case 15:
                Composer composer16 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624227, composer16, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                return unit;
            case 16:
                Composer composer17 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 5, 16 and 17 draw the same icon with the same description, 2131623994.
                // backIconFirst, backIconSecond and backIconThird therefore render
                // identically.
                androidx.compose.material3.Material3Adapters.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), StringResources_androidKt.stringResource(2131623994, composer17, 0), null, 0L, composer17, 0, 12);
                return unit;
            case 17:
                Composer composer18 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 17, backIconThird, repeats case 16 exactly.
                androidx.compose.material3.Material3Adapters.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), StringResources_androidKt.stringResource(2131623994, composer18, 0), null, 0L, composer18, 0, 12);
                return unit;
            case 18:
                Composer composer19 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return unit;
                    }
                }
                // The delete and search vectors are cached in deleteIcon and searchIcon, like the
                // other icons.
                ImageVector imageVector4 = deleteIcon;
                // Built once, on the first non-skipped render of case 18.
                if (imageVector4 == null) {
                    ImageVector.Builder builder4 = ComposeAdapters.imageVectorBuilder("Rounded.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor4 = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                    PathBuilder path4 = new PathBuilder();
                    // Bin body: from (6,19) around a rectangle x 6..18, y 7..21 whose four corners
                    // are radius-2 curves, closing with the vertical run back down to (6,19).
                    path4.moveTo(6.0f, 19.0f);
                    path4.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path4.horizontalLineToRelative(8.0f);
                    path4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path4.verticalLineTo(9.0f);
                    path4.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path4.horizontalLineTo(8.0f);
                    path4.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path4.verticalLineToRelative(10.0f);
                    path4.close();
                    // Lid: a bar x 5..19, y 4..6 with rounded ends, and a raised handle between x
                    // 8.5 and 15.5 that rises to y 3 through short diagonals.
                    path4.moveTo(18.0f, 4.0f);
                    path4.horizontalLineToRelative(-2.5f);
                    path4.lineToRelative(-0.71f, -0.71f);
                    path4.curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                    path4.horizontalLineTo(9.91f);
                    path4.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                    path4.lineTo(8.5f, 4.0f);
                    path4.horizontalLineTo(6.0f);
                    path4.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path4.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path4.horizontalLineToRelative(12.0f);
                    path4.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path4.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path4.close();
                    ComposeAdapters.addPath(builder4, path4.getNodes(), solidColor4);
                    imageVector4 = builder4.build();
                    deleteIcon = imageVector4;
                }
                // Description resource 2131623996, flags 0.
                androidx.compose.material3.Material3Adapters.icon(imageVector4, StringResources_androidKt.stringResource(2131623996, composer19, 0), null, 0L, composer19, 0, 12);
                return unit;
            case 19:
                Composer composer20 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl20 = (ComposerImpl) composer20;
                    if (composerImpl20.getSkipping()) {
                        composerImpl20.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131623948, composer20, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                return unit;
            case 20:
                Composer composer21 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl21 = (ComposerImpl) composer21;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624268, composer21, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                return unit;
            case 21:
                Composer composer22 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                    if (composerImpl22.getSkipping()) {
                        composerImpl22.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 21 reads searchIcon the same way; this branch alone writes it.
                ImageVector imageVector5 = searchIcon;
                if (imageVector5 == null) {
                    ImageVector.Builder builder5 = ComposeAdapters.imageVectorBuilder("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor5 = ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                    PathBuilder path5 = new PathBuilder();
                    // Lens rim and handle as one outline: from (15.5,14) it steps to (14.71,14),
                    // runs four curves round the outside of the lens, runs the handle 4.25 units
                    // diagonally, rounds its end with two curves and returns straight to
                    // (15.5,14).
                    path5.moveTo(15.5f, 14.0f);
                    path5.horizontalLineToRelative(-0.79f);
                    path5.lineToRelative(-0.28f, -0.27f);
                    path5.curveToRelative(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                    path5.curveToRelative(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                    path5.curveToRelative(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                    path5.curveToRelative(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                    path5.curveToRelative(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                    path5.lineToRelative(0.27f, 0.28f);
                    path5.verticalLineToRelative(0.79f);
                    path5.lineToRelative(4.25f, 4.25f);
                    path5.curveToRelative(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                    path5.curveToRelative(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                    path5.lineTo(15.5f, 14.0f);
                    path5.close();
                    // Inner lens circle of radius 4.5 centred at (9.5,9.5); it uses absolute
                    // curveTo and reflectiveCurveTo, unlike the relative curves of the other
                    // circles in this class.
                    path5.moveTo(9.5f, 14.0f);
                    path5.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                    path5.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                    path5.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                    path5.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                    path5.close();
                    ComposeAdapters.addPath(builder5, path5.getNodes(), solidColor5);
                    imageVector5 = builder5.build();
                    searchIcon = imageVector5;
                }
                // No description and flags 48, as for the more-vert and sort icons.
                androidx.compose.material3.Material3Adapters.icon(imageVector5, null, null, 0L, composer22, 48, 12);
                return unit;
            case 22:
                Composer composer23 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl23 = (ComposerImpl) composer23;
                    if (composerImpl23.getSkipping()) {
                        composerImpl23.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 22 and 23 are text labels with resources 2131624060 and 2131624061.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624060, composer23, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                return unit;
            case 23:
                Composer composer24 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl24 = (ComposerImpl) composer24;
                    if (composerImpl24.getSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624061, composer24, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                return unit;
            case 24:
                // Cases 24 to 28 return whatever the private method returns, which is
                // Unit.INSTANCE on every path, matching the inline cases.
                return renderFilterNearestLabel(composerArg, changedArg);
            case 25:
                return renderShowArchivedLabel(composerArg, changedArg);
            case 26:
                return renderMoreVertIcon(composerArg, changedArg);
            case 27:
                return renderSortIcon(composerArg, changedArg);
            case 28:
                return renderSortLabel(composerArg, changedArg);
            // Reached for classId 29 and for any other id that no case names; it runs the usual
            // skip check and then shows resource 2131624292.
            default:
                Composer composer25 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl25 = (ComposerImpl) composer25;
                    if (composerImpl25.getSkipping()) {
                        composerImpl25.skipToGroupEnd();
                        return unit;
                    }
                }
                // The id is R.string.sort_distance, the string of sortDistanceLabel, which is the
                // instance with classId 29.
                androidx.compose.material3.Material3Adapters.text(StringResources_androidKt.stringResource(2131624292, composer25, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 131070);
                return unit;
        }
    }
}
