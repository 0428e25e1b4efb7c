package app.spot.ui;

import app.filter.Modifier;
import composable.ComposableLambda;
import core.Unit;
import functions.ComposeLambda2;
import helpers.CoroutineUtils;
import runtime.ComposeStateUtils;
import runtime.Composer;

/**
 * Restart lambda that calls DisplayContent again with the arguments captured at construction.
 */
public final class ContentInvoker implements ComposeLambda2 {
   public final ComposableLambda content;
   public final String text;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   public ContentInvoker(ComposableLambda content, String text, Modifier modifier, int changed, int defaults) {
      this.content = content;
      this.text = text;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The captured mask is reused with its lowest bit set and then normalised. The mask passed
      // to this call is unboxed but not used.
      int flags = ComposeStateUtils.updateChangedFlags(this.changed | 1);
      CoroutineUtils.DisplayContent(this.content, this.text, this.modifier, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
