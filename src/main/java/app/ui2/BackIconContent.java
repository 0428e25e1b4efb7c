/*
 * A composable lambda with no arguments of its own that draws the rounded, auto-mirrored
 * back-arrow icon. Its content description comes from a string resource. INSTANCE is the one
 * shared object.
 */
package app.ui2;

import androidx.compose.material3.Material3Adapters;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

public final class BackIconContent implements kotlin.jvm.functions.Function2 {
   public static final BackIconContent INSTANCE = new BackIconContent();

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      // When the low two bits of changedObj equal 2 and the composer is skipping, skipToGroupEnd()
      // is called and no text is drawn.
      if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
         ((ComposerImpl)composer).skipToGroupEnd();
      } else {
         // The string resource is resolved through the same composer, so it follows the current
         // configuration.
         Material3Adapters.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE), StringResources_androidKt.stringResource(2131623994, composer, 0), null, 0L, composer, 0, 12);
      }

      // Function2 must return an Object, so the Unit singleton is returned on both branches.
      return Unit.INSTANCE;
   }
}
