package app.ui2;

import androidx.compose.material3.Material3Adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

/**
 * Combines a title and a button: titleRes goes to TitledContent with kind 0, so it must be a string
 * resource id.
 */
public final class BannerContent implements kotlin.jvm.functions.Function2 {
   public final int titleRes;
   public final MutableState state;

   public BannerContent(int titleRes, MutableState state) {
      this.titleRes = titleRes;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      // When the low two bits of changedObj equal 2 and the composer is skipping, skipToGroupEnd()
      // is called and nothing is composed.
      if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
         ((ComposerImpl)composer).skipToGroupEnd();
      } else {
         int titleRes = this.titleRes;
         // ScreenRouter kind 0 supplies the button, and its onClick sets state to null.
         Material3Adapters.topAppBar(
                 (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(
                         426437583,
                         true,
                         new TitledContent(titleRes, 0),
                         composer,
                         0
                 ),
                 null,
                 (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(
                         -1349637491,
                         true,
                         new ScreenRouter(0, this.state),
                         composer,
                         0
                 ),
                 null,
                 0.0F,
                 null,
                 null,
                 composer,
                 390,
                 250
         );
      }

      return Unit.INSTANCE;
   }
}
