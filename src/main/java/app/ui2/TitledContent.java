/*
 * Supplies composable text content whose kind picks how titleRes is shown. Kind 0 looks titleRes
 * up as a string resource and draws that text; kind 1 and every other kind draw titleRes as a
 * decimal number followed by "m", so 15 shows as "15m". Every path first checks the changed bits
 * and the composer's skipping flag, and when both say skip it ends the group and draws nothing.
 * BannerContent builds an instance with kind 0 for its top bar title.
 */
package app.ui2;

import androidx.compose.material3.Material3Adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

/**
 * Returns Unit on every path, whether it draws or skips.
 */
public final class TitledContent implements kotlin.jvm.functions.Function2 {
   // 0 shows a string resource, otherwise the number followed by "m".
   public final int kind;
   /**
    * Read as a resource id when kind is 0 and as a plain number for any other kind; nothing else
    * checks which.
    */
   public final int titleRes;

   /**
    * The value comes first and the kind second, as in BannerContent's TitledContent(titleRes, 0).
    */
   public TitledContent(int titleRes, int kind) {
      this.kind = kind;
      this.titleRes = titleRes;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer)composerObj;
      // Kind 1 and any kind other than 0 or 1 run identical code, so kind 1 and kind 7 draw the
      // same text.
      if (kind != 0) {
         if (kind != 1) {
            // When the low two bits of changedObj equal 2 and the composer is skipping,
            // skipToGroupEnd() is called and nothing is drawn; all three branches share this check.
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return Unit.INSTANCE;
            }

            // For example 30 gives "30m", 0 gives "0m" and -5 gives "-5m"; no unit conversion or
            // range check happens.
            int minutes = this.titleRes;

            Material3Adapters.text(
                    new StringBuilder().append(minutes).append("m").toString(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
            return Unit.INSTANCE;
         } else {
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return Unit.INSTANCE;
            }

            int minutes = this.titleRes;

            Material3Adapters.text(
                    new StringBuilder().append(minutes).append("m").toString(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
            return Unit.INSTANCE;
         }
      } else if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
         ((ComposerImpl)composer).skipToGroupEnd();
         return Unit.INSTANCE;
      } else {
         // The id must name a string resource; a plain number passed with kind 0 is looked up as
         // an id, and Android's resource lookup throws when no such resource exists.
         String title = StringResources_androidKt.stringResource(this.titleRes, composer, 0);
         Material3Adapters.text(
                 title,
                 null,
                 0L,
                 0L,
                 null,
                 null,
                 null,
                 0L,
                 null,
                 null,
                 0L,
                 0,
                 false,
                 0,
                 0,
                 null,
                 null,
                 composer,
                 0,
                 0,
                 131070
         );
         return Unit.INSTANCE;
      }
   }
}
