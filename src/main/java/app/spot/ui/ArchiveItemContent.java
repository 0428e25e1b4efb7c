/*
 * Acts as a two-argument Compose function whose output is fixed by two constructor values: kind 0
 * passes a string resource to Material3Adapters.text, and any other kind passes a vector icon to
 * Material3Adapters.icon, with archived choosing which string or vector. Both branches first check
 * the changed bits and may skip to the group end without emitting anything. The two vectors are
 * built from path commands on first use and kept in static fields, so every later call reuses
 * them, whichever instance makes it. Every path through invoke returns Unit.
 */
package app.spot.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class ArchiveItemContent implements Function2 {
    /**
     * 0 selects the text branch; every other value, negatives included, falls to default and draws
     * the icon.
     */
    public final int kind;
    /**
     * true picks the string read in the first branch and the unarchive vector; false picks the
     * second string and the archive vector.
     */
    public final boolean archived;
    // Caches of the Rounded.Unarchive and Rounded.Archive icons built below.
    private static ImageVector unarchiveIcon;
    /**
     * Both caches are static, so they start null and are shared by every instance for as long as
     * the class is loaded.
     */
    private static ImageVector archiveIcon;

    /**
     * Parameters arrive as (archived, kind), the reverse of the field order, so a call must pass
     * the boolean first.
     */
    public ArchiveItemContent(boolean archived, int kind) {
        this.kind = kind;
        this.archived = archived;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits of the second argument are
                // exactly 2 and getSkipping() is true; then skipToGroupEnd() is called and nothing
                // is emitted. Any other bit pattern always runs the body.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                String text;
                // Each branch opens its own group with a distinct key through startReplaceGroup and
                // closes it with endReplaceGroup. Keep each pair together so both branches leave the
                // composer balanced.
                if (this.archived) {
                    ComposerImpl textComposer = (ComposerImpl) composer;
                    // The two keys differ, so switching archived between calls replaces one group
                    // with the other instead of reusing it.
                    textComposer.startReplaceGroup(30176797);
                    text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131624251, textComposer, 0);
                    textComposer.endReplaceGroup();
                } else {
                    ComposerImpl textComposer = (ComposerImpl) composer;
                    textComposer.startReplaceGroup(30291869);
                    text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131623949, textComposer, 0);
                    textComposer.endReplaceGroup();
                }
                // Called after both replace groups close, so this call sits at the same spot in
                // the composer whichever string was chosen.
                androidx.compose.material3.Material3Adapters.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as the text branch: for example changed 6 gives 6 & 3 = 2 and may
                // skip, while 7 gives 3 and always runs the body.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                ImageVector imageVector;
                if (this.archived) {
                    // The static is read into a local once, so the null test and the icon handed
                    // to the call below use the same reference.
                    imageVector = unarchiveIcon;
                    // Build the rounded unarchive icon once and cache it.
                    if (imageVector == null) {
                        // Every path coordinate below lies between 3 and 21, inside the 24-unit
                        // size passed here.
                        ImageVector.Builder builder = app.compose.ComposeAdapters.imageVectorBuilder("Rounded.Unarchive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        androidx.compose.ui.graphics.SolidColor fill = app.compose.ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Three subpaths follow, each begun by moveTo and ended by close: an outer
                        // outline, a pointer whose tip near (12, 9.85) sits above its base at y
                        // 17, and a thin strip between y 4 and 5.
                        path.moveTo(20.55F, 5.22F);
                        path.lineToRelative(-1.39F, -1.68F);
                        path.curveTo(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                        path.lineTo(6.0F, 3.0F);
                        path.curveToRelative(-0.47F, 0.0F, -0.88F, 0.21F, -1.15F, 0.55F);
                        path.lineTo(3.46F, 5.22F);
                        path.curveTo(3.17F, 5.57F, 3.0F, 6.01F, 3.0F, 6.5F);
                        path.lineTo(3.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 6.5F);
                        path.curveToRelative(0.0F, -0.49F, -0.17F, -0.93F, -0.45F, -1.28F);
                        path.close();
                        path.moveTo(12.35F, 9.85F);
                        path.lineTo(17.5F, 15.0F);
                        path.lineTo(14.0F, 15.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(6.5F, 15.0F);
                        path.lineToRelative(5.15F, -5.15F);
                        path.curveToRelative(0.19F, -0.19F, 0.51F, -0.19F, 0.7F, 0.0F);
                        path.close();
                        path.moveTo(5.12F, 5.0F);
                        path.lineToRelative(0.82F, -1.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.lineToRelative(0.93F, 1.0F);
                        path.lineTo(5.12F, 5.0F);
                        path.close();
                        app.compose.ComposeAdapters.addPath(builder, path.getNodes(), fill);
                        imageVector = builder.build();
                        // Assigned only after build returns, so if building throws the field stays
                        // null and the next call tries again.
                        unarchiveIcon = imageVector;
                    }
                } else {
                    imageVector = archiveIcon;
                    // Build the rounded archive icon once and cache it.
                    if (imageVector == null) {
                        ImageVector.Builder builder = app.compose.ComposeAdapters.imageVectorBuilder("Rounded.Archive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        androidx.compose.ui.graphics.SolidColor fill = app.compose.ComposeAdapters.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        path.moveTo(20.54F, 5.23F);
                        path.lineToRelative(-1.39F, -1.68F);
                        path.curveTo(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                        path.lineTo(6.0F, 3.0F);
                        path.curveToRelative(-0.47F, 0.0F, -0.88F, 0.21F, -1.16F, 0.55F);
                        path.lineTo(3.46F, 5.23F);
                        path.curveTo(3.17F, 5.57F, 3.0F, 6.02F, 3.0F, 6.5F);
                        path.lineTo(3.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 6.5F);
                        path.curveToRelative(0.0F, -0.48F, -0.17F, -0.93F, -0.46F, -1.27F);
                        path.close();
                        // Unlike the unarchive vector, this pointer's tip near (12, 17.15) sits
                        // below its stem top at y 10.
                        path.moveTo(11.65F, 17.15F);
                        path.lineTo(6.5F, 12.0F);
                        path.lineTo(10.0F, 12.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(3.5F);
                        path.lineToRelative(-5.15F, 5.15F);
                        path.curveToRelative(-0.19F, 0.19F, -0.51F, 0.19F, -0.7F, 0.0F);
                        path.close();
                        path.moveTo(5.12F, 5.0F);
                        path.lineToRelative(0.81F, -1.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.lineToRelative(0.94F, 1.0F);
                        path.lineTo(5.12F, 5.0F);
                        path.close();
                        app.compose.ComposeAdapters.addPath(builder, path.getNodes(), fill);
                        imageVector = builder.build();
                        archiveIcon = imageVector;
                    }
                }
                // Both icon cases reach this one call with the same trailing arguments; only the
                // vector differs.
                androidx.compose.material3.Material3Adapters.icon(imageVector, null, null, 0L, composer2, 48, 12);
                return unit;
        }
    }
}
