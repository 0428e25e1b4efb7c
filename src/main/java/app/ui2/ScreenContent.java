package app.ui2;

import app.location.MainViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.spot.ui.OnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor used fixes kind: (action, viewModel, flags) gives 1, and (viewModel, action, flags)
 * gives 0. Swapping argument order switches the renderer.
 */
public final class ScreenContent implements kotlin.jvm.functions.Function2 {
   // 0 renders the onboarding screen; any other kind restarts the same screen.
   public final int kind;
   public final Function0 action;
   public final MainViewModel viewModel;
   public final int flags;

   public ScreenContent(Function0 action, MainViewModel viewModel, int flags) {
      this.kind = 1;
      this.action = action;
      this.viewModel = viewModel;
      this.flags = flags;
   }

   public ScreenContent(MainViewModel viewModel, Function0 action, int flags) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0: {
            // The lowest bit is always set before updateChangedFlags, for example flags 4 becomes 5
            // and flags 5 stays 5.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MainViewModel viewModel = this.viewModel;
            OnboardingScreenKt.OnboardingScreen(viewModel, this.action, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default:
            // Restarts the onboarding screen, the one screen of the (viewModel, () -> Unit) shape.
            OnboardingScreenKt.OnboardingScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
