/*
 * Renders one of five small pieces of Compose content, chosen by an integer kind: a sign-in label,
 * a map icon, a settings icon, a full-width spacer or an add icon. Five static instances cover
 * those kinds, and IconLambdas wraps them as composable lambdas. Each call either skips, when
 * Compose reports no change and the composer is skipping, or emits its content. The three icons
 * are traced with PathBuilder and stored in static caches shared by every instance, so only the
 * first render of each builds its ImageVector.
 */
package app.spot.ui;

import androidx.compose.material3.Material3Adapters;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconProvider implements Function2 {
   /**
    * Kinds 0 to 3 each have a case of their own; kind 4 and any other value fall to the default
    * branch and draw the add icon.
    */
   public static final IconProvider signInLabel = new IconProvider(0);
   public static final IconProvider mapIcon = new IconProvider(1);
   public static final IconProvider settingsIcon = new IconProvider(2);
   public static final IconProvider spacer = new IconProvider(3);
   public static final IconProvider addIcon = new IconProvider(4);
   public final int kind;
   // Built icons, kept once made (the library icon getters cache them the same way).
   private static ImageVector mapIconCache, settingsIconCache, addIconCache;

   public IconProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch returns this same Unit, whether it rendered or skipped.
      Unit unit = Unit.INSTANCE;
      // Each instance renders one piece of content; the vector icons are built once and cached.
      switch (this.kind) {
         case 0:
            Composer labelComposer = (Composer)composerArg;
            // Content is emitted unless the low two bits of the changed argument equal 2 and the
            // composer reports skipping. For example, a changed value of 2 or 6 with skipping on
            // goes to skipToGroupEnd, which leaves last time's output in place, while 0 or 1
            // always renders.
            if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)labelComposer).getSkipping()) {
               // The label text is a string resource resolved through the composer; every other
               // Text argument is passed as a constant.
               Material3Adapters.text(StringResources_androidKt.stringResource(2131624291, labelComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131070);
               return unit;
            }

            ((ComposerImpl)labelComposer).skipToGroupEnd();
            return unit;
         case 1:
            Composer mapComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)mapComposer).getSkipping()) {
               // The static caches start null and are shared by all instances, so this path is
               // built only while mapIconCache is still null; later renders, including other
               // kind-1 instances, reuse the stored vector.
               ImageVector mapVector = mapIconCache;
               if (mapVector == null) {
                  // The builder receives the icon name and four 24F size values through the
                  // adapter; the remaining arguments are constants.
                  ImageVector.Builder mapBuilder = ComposeAdapters.imageVectorBuilder("Rounded.Map", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  // One solid brush fills both subpaths added below.
                  SolidColor mapFill = ComposeAdapters.solidColor(ColorKt.Color(0xFF000000L)); // Color.Black
                  PathBuilder mapPath = new PathBuilder();
                  // Relative commands move from the current point while lineTo, curveTo and
                  // verticalLineTo go to fixed coordinates, so dropping or reordering one relative
                  // step shifts every point after it until the next absolute command.
                  mapPath.moveTo(14.65F, 4.98F);
                  mapPath.lineToRelative(-5.0F, -1.75F);
                  mapPath.curveToRelative(-0.42F, -0.15F, -0.88F, -0.15F, -1.3F, -0.01F);
                  mapPath.lineTo(4.36F, 4.56F);
                  mapPath.curveTo(3.55F, 4.84F, 3.0F, 5.6F, 3.0F, 6.46F);
                  mapPath.verticalLineToRelative(11.85F);
                  mapPath.curveToRelative(0.0F, 1.41F, 1.41F, 2.37F, 2.72F, 1.86F);
                  mapPath.lineToRelative(2.93F, -1.14F);
                  mapPath.curveToRelative(0.22F, -0.09F, 0.47F, -0.09F, 0.69F, -0.01F);
                  mapPath.lineToRelative(5.0F, 1.75F);
                  mapPath.curveToRelative(0.42F, 0.15F, 0.88F, 0.15F, 1.3F, 0.01F);
                  mapPath.lineToRelative(3.99F, -1.34F);
                  mapPath.curveToRelative(0.81F, -0.27F, 1.36F, -1.04F, 1.36F, -1.9F);
                  mapPath.verticalLineTo(5.69F);
                  mapPath.curveToRelative(0.0F, -1.41F, -1.41F, -2.37F, -2.72F, -1.86F);
                  mapPath.lineToRelative(-2.93F, 1.14F);
                  mapPath.curveToRelative(-0.22F, 0.08F, -0.46F, 0.09F, -0.69F, 0.01F);
                  mapPath.close();
                  // The second subpath starts from an absolute point, so its shape does not depend
                  // on where the first outline ended.
                  mapPath.moveTo(15.0F, 18.89F);
                  mapPath.lineToRelative(-6.0F, -2.11F);
                  mapPath.verticalLineTo(5.11F);
                  mapPath.lineToRelative(6.0F, 2.11F);
                  mapPath.verticalLineToRelative(11.67F);
                  mapPath.close();
                  // Both subpaths go into one path node list, added with the shared fill before
                  // build produces the ImageVector.
                  ComposeAdapters.addPath(mapBuilder, mapPath.getNodes(), mapFill);
                  // Building and caching happen in one step, so any later render goes straight to
                  // the icon call.
                  mapVector = mapIconCache = mapBuilder.build();
               }

               // The content description is a string resource resolved for the current locale,
               // which accessibility services read in place of the image.
               Material3Adapters.icon(mapVector, StringResources_androidKt.stringResource(2131623999, mapComposer, 0), null, 0L, mapComposer, 0, 12);
               return unit;
            }

            ((ComposerImpl)mapComposer).skipToGroupEnd();
            return unit;
         case 2:
            Composer settingsComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)settingsComposer).getSkipping()) {
               ImageVector settingsVector = settingsIconCache;
               if (settingsVector == null) {
                  // Same build-once flow as the map icon, using settingsIconCache and the name
                  // Rounded.Settings.
                  ImageVector.Builder settingsBuilder = ComposeAdapters.imageVectorBuilder("Rounded.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  SolidColor settingsFill = ComposeAdapters.solidColor(ColorKt.Color(0xFF000000L)); // Color.Black
                  PathBuilder settingsPath = new PathBuilder();
                  // This shape is an outer outline closed first, then an inner subpath at the
                  // later moveTo. Each reflectiveCurve takes its first control point as the mirror
                  // of the previous curve's second one, so it depends on the command just before
                  // it.
                  settingsPath.moveTo(19.5F, 12.0F);
                  settingsPath.curveToRelative(0.0F, -0.23F, -0.01F, -0.45F, -0.03F, -0.68F);
                  settingsPath.lineToRelative(1.86F, -1.41F);
                  settingsPath.curveToRelative(0.4F, -0.3F, 0.51F, -0.86F, 0.26F, -1.3F);
                  settingsPath.lineToRelative(-1.87F, -3.23F);
                  settingsPath.curveToRelative(-0.25F, -0.44F, -0.79F, -0.62F, -1.25F, -0.42F);
                  settingsPath.lineToRelative(-2.15F, 0.91F);
                  settingsPath.curveToRelative(-0.37F, -0.26F, -0.76F, -0.49F, -1.17F, -0.68F);
                  settingsPath.lineToRelative(-0.29F, -2.31F);
                  settingsPath.curveTo(14.8F, 2.38F, 14.37F, 2.0F, 13.87F, 2.0F);
                  settingsPath.horizontalLineToRelative(-3.73F);
                  settingsPath.curveTo(9.63F, 2.0F, 9.2F, 2.38F, 9.14F, 2.88F);
                  settingsPath.lineTo(8.85F, 5.19F);
                  settingsPath.curveToRelative(-0.41F, 0.19F, -0.8F, 0.42F, -1.17F, 0.68F);
                  settingsPath.lineTo(5.53F, 4.96F);
                  settingsPath.curveToRelative(-0.46F, -0.2F, -1.0F, -0.02F, -1.25F, 0.42F);
                  settingsPath.lineTo(2.41F, 8.62F);
                  settingsPath.curveToRelative(-0.25F, 0.44F, -0.14F, 0.99F, 0.26F, 1.3F);
                  settingsPath.lineToRelative(1.86F, 1.41F);
                  settingsPath.curveTo(4.51F, 11.55F, 4.5F, 11.77F, 4.5F, 12.0F);
                  settingsPath.reflectiveCurveToRelative(0.01F, 0.45F, 0.03F, 0.68F);
                  settingsPath.lineToRelative(-1.86F, 1.41F);
                  settingsPath.curveToRelative(-0.4F, 0.3F, -0.51F, 0.86F, -0.26F, 1.3F);
                  settingsPath.lineToRelative(1.87F, 3.23F);
                  settingsPath.curveToRelative(0.25F, 0.44F, 0.79F, 0.62F, 1.25F, 0.42F);
                  settingsPath.lineToRelative(2.15F, -0.91F);
                  settingsPath.curveToRelative(0.37F, 0.26F, 0.76F, 0.49F, 1.17F, 0.68F);
                  settingsPath.lineToRelative(0.29F, 2.31F);
                  settingsPath.curveTo(9.2F, 21.62F, 9.63F, 22.0F, 10.13F, 22.0F);
                  settingsPath.horizontalLineToRelative(3.73F);
                  settingsPath.curveToRelative(0.5F, 0.0F, 0.93F, -0.38F, 0.99F, -0.88F);
                  settingsPath.lineToRelative(0.29F, -2.31F);
                  settingsPath.curveToRelative(0.41F, -0.19F, 0.8F, -0.42F, 1.17F, -0.68F);
                  settingsPath.lineToRelative(2.15F, 0.91F);
                  settingsPath.curveToRelative(0.46F, 0.2F, 1.0F, 0.02F, 1.25F, -0.42F);
                  settingsPath.lineToRelative(1.87F, -3.23F);
                  settingsPath.curveToRelative(0.25F, -0.44F, 0.14F, -0.99F, -0.26F, -1.3F);
                  settingsPath.lineToRelative(-1.86F, -1.41F);
                  settingsPath.curveTo(19.49F, 12.45F, 19.5F, 12.23F, 19.5F, 12.0F);
                  settingsPath.close();
                  settingsPath.moveTo(12.04F, 15.5F);
                  settingsPath.curveToRelative(-1.93F, 0.0F, -3.5F, -1.57F, -3.5F, -3.5F);
                  settingsPath.reflectiveCurveToRelative(1.57F, -3.5F, 3.5F, -3.5F);
                  settingsPath.reflectiveCurveToRelative(3.5F, 1.57F, 3.5F, 3.5F);
                  settingsPath.reflectiveCurveTo(13.97F, 15.5F, 12.04F, 15.5F);
                  settingsPath.close();
                  ComposeAdapters.addPath(settingsBuilder, settingsPath.getNodes(), settingsFill);
                  // Built into a local first and then stored, so the local and the cache hold the
                  // same vector.
                  settingsVector = settingsBuilder.build();
                  settingsIconCache = settingsVector;
               }

               Material3Adapters.icon(settingsVector, StringResources_androidKt.stringResource(2131624285, settingsComposer, 0), null, 0L, settingsComposer, 0, 12);
               return unit;
            }

            ((ComposerImpl)settingsComposer).skipToGroupEnd();
            return unit;
         case 3:
            Composer spacerComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)spacerComposer).getSkipping()) {
               // The spacer draws nothing; fillMaxWidth with fraction 1.0 makes it take the full
               // width its parent offers.
               SpacerKt.Spacer(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), spacerComposer, 6);
               return unit;
            }

            ((ComposerImpl)spacerComposer).skipToGroupEnd();
            return unit;
         default:
            Composer addComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)addComposer).getSkipping()) {
               ImageVector addVector = addIconCache;
               if (addVector == null) {
                  // Same build-once flow, using addIconCache; this icon is a single closed
                  // outline.
                  ImageVector.Builder addBuilder = ComposeAdapters.imageVectorBuilder("Rounded.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  SolidColor addFill = ComposeAdapters.solidColor(ColorKt.Color(0xFF000000L)); // Color.Black
                  PathBuilder addPath = new PathBuilder();
                  // The outline mixes relative steps with absolute horizontalLineTo and
                  // verticalLineTo targets, so the relative lengths must land exactly on those
                  // coordinates for the shape to close where it started.
                  addPath.moveTo(18.0F, 13.0F);
                  addPath.horizontalLineToRelative(-5.0F);
                  addPath.verticalLineToRelative(5.0F);
                  addPath.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                  addPath.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                  addPath.verticalLineToRelative(-5.0F);
                  addPath.horizontalLineTo(6.0F);
                  addPath.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                  addPath.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                  addPath.horizontalLineToRelative(5.0F);
                  addPath.verticalLineTo(6.0F);
                  addPath.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                  addPath.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                  addPath.verticalLineToRelative(5.0F);
                  addPath.horizontalLineToRelative(5.0F);
                  addPath.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                  addPath.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                  addPath.close();
                  ComposeAdapters.addPath(addBuilder, addPath.getNodes(), addFill);
                  addVector = addIconCache = addBuilder.build();
               }

               // Uses its own string resource as the content description, like the other two
               // icons.
               Material3Adapters.icon(addVector, StringResources_androidKt.stringResource(2131623940, addComposer, 0), null, 0L, addComposer, 0, 12);
               return unit;
            }

            ((ComposerImpl)addComposer).skipToGroupEnd();
            return unit;
      }
   }
}
