/*
 * Forwards one restart call to one of three composables, chosen by the stored mode: 0 reruns
 * NewSpotScreen, 1 reruns SavedSpotsMap, and any other value reruns MapEffect. The primary,
 * secondary and callback objects are cast to the types the chosen target expects. If the mode and
 * the captured objects don't match, a ClassCastException is thrown at call time. Every branch ends
 * by returning Unit.
 */
package app.spot.ui;

import app.location.MainViewModel;
import com.google.maps.android.compose.MapEffectKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingComposable implements Function2 {
   /**
    * Chooses the target; only 0 and 1 have their own branches, and every other value falls to the
    * MapEffect default.
    */
   public final int mode;
   public final Object primary;
   public final Object secondary;
   /**
    * Cast to Function1 for modes 0 and 1 and to Function3 for the MapEffect branch.
    */
   public final Function callback;
   public final int changed;

   public DelegatingComposable(Object primary, Object secondary, Function callback, int changed, int mode) {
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
            // Every branch starts from this captured mask and ORs in 1 before handing it to
            // updateChangedFlags.
            flags = this.changed;
            switch (mode) {
               case 0:
                  ((Number)changedArg).intValue();
                  flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                  SpotCaptureScreens.NewSpotScreen((MainViewModel)this.primary, (Function0)this.secondary, (Function1)this.callback, composer, flags);
                  break newSpot;
               case 1:
                  ((Number)changedArg).intValue();
                  flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                  SpotMapContentKt.SavedSpotsMap((MainViewModel)this.primary, (Function0)this.secondary, (Function1)this.callback, composer, flags);
                  break contentCopy;
               default:
                  // Any other mode restarts MapEffect(key1, key2, block) with the captured mask.
                  ((Number)changedArg).intValue();
                  MapEffectKt.MapEffect(this.primary, this.secondary, (Function3)this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                  return Unit.INSTANCE;
            }
         }

         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
