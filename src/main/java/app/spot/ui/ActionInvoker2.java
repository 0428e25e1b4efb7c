package app.spot.ui;

import core.Unit;
import functions.ComposeLambda2;
import functions.Function0;
import helpers.CoroutineUtils;
import runtime.ComposeStateUtils;
import runtime.Composer;

/**
 * Restart lambda that calls ActionRow again with the captured arguments.
 */
public final class ActionInvoker2 implements ComposeLambda2 {
   public final String label;
   public final boolean enabled;
   public final Function0 action;
   public final boolean selected;
   public final int changed;

   public ActionInvoker2(String label, boolean enabled, Function0 action, boolean selected, int changed) {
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
      // The lowest bit of the captured mask is set before normalising. The incoming mask is not
      // used.
      int flags = ComposeStateUtils.updateChangedFlags(this.changed | 1);
      CoroutineUtils.ActionRow(this.label, this.enabled, this.action, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
