/*
 * Re-runs DisplayContent with the captured content lambda, text and modifier whenever Compose
 * calls it with a Composer, forwarding the stored defaults mask unchanged.
 */
package app.spot.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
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
      // The flags are built from the stored mask with bit 0 set and passed through
      // updateChangedFlags, not taken from the changed argument.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The content lambda is cast to Function2 because that is the form DisplayContent takes.
      UiRowsKt.DisplayContent((Function2) this.content, this.text, this.modifier, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
