/*
 * Re-runs the ActionRow composable with the label, enabled flag, action and selected flag captured
 * at construction, as the two-argument function Compose calls with a Composer and a changed value.
 */
package app.spot.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowInvoker implements Function2 {
   public final String label;
   public final boolean enabled;
   public final Function0 action;
   public final boolean selected;
   public final int changed;

   public ActionRowInvoker(String label, boolean enabled, Function0 action, boolean selected, int changed) {
      this.label = label;
      this.enabled = enabled;
      this.action = action;
      this.selected = selected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Flags come from the stored mask with bit 0 set, passed through updateChangedFlags, so each
      // rerun reuses the original call's mask rather than the incoming changed argument.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      UiRowsKt.ActionRow(this.label, this.enabled, this.action, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
