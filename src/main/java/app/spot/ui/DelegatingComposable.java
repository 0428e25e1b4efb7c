package app.spot.ui;

import app.location.MainViewModel;
import com.google.maps.android.compose.MapEffectKt;
import core.FunctionBase;
import core.Unit;
import functions.ComposeLambda2;
import functions.Function0;
import functions.Function1;
import functions.Function3;
import runtime.ComposeStateUtils;
import runtime.Composer;
import screens.ContentCopyIcons;

/**
 * The mode decides how the three captured objects are cast. A caller must pass types that match
 * the mode, or the cast throws ClassCastException.
 */
public final class DelegatingComposable implements ComposeLambda2 {
   public final int mode;
   public final Object primary;
   public final Object secondary;
   public final FunctionBase callback;
   public final int changed;

   public DelegatingComposable(Object primary, Object secondary, FunctionBase callback, int changed, int mode) {
      this.mode = mode;
      this.primary = primary;
      this.secondary = secondary;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int flags;
      newSpot: {
         contentCopy: {
            int mode = this.mode;
            Composer composer = (Composer)composerArg;
            flags = this.changed;
            switch (mode) {
               case 0:
                  ((Number)changedArg).intValue();
                  // For modes 0 and 1, the captured mask gets its lowest bit set before it is
                  // normalised.
                  flags = ComposeStateUtils.updateChangedFlags(flags | 1);
                  SpotCaptureScreens.NewSpotScreen((MainViewModel)this.primary, (Function0)this.secondary, (Function1)this.callback, composer, flags);
                  break newSpot;
               case 1:
                  ((Number)changedArg).intValue();
                  flags = ComposeStateUtils.updateChangedFlags(flags | 1);
                  ContentCopyIcons.Content((MainViewModel)this.primary, (Function0)this.secondary, (Function1)this.callback, composer, flags);
                  break contentCopy;
               default:
                  // Any other mode passes the captured mask unchanged along with the incoming one,
                  // and returns that call's own result instead of Unit.
                  int changedValue = ((Number)changedArg).intValue();
                  return MapEffectKt.c(this.primary, this.secondary, (Function3)this.callback, flags, composer, changedValue);
            }
         }

         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
