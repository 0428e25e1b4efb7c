/*
 * Composable content lambda that draws the restore confirmation button. On each pass it either
 * skips or remembers a RestoreSpotsAction built from the dialog and sync states, context, scope
 * and view model. That action becomes the button's click handler, and the label comes from
 * MainComposables.
 */
package app.spot.ui;

import android.content.Context;
import app.location.MainViewModel;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreConfirmButton implements Function2 {
   public final CoroutineScope scope;
   public final MainViewModel viewModel;
   public final Context context;
   public final MutableState dialogVisible;
   public final MutableState syncState;
   public final MutableState syncProgress;
   public final MutableState syncResult;

   public RestoreConfirmButton(MutableState dialogVisible, MutableState syncState, MutableState syncProgress, MutableState syncResult, Context context, CoroutineScope scope, MainViewModel viewModel) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.context = context;
      this.dialogVisible = dialogVisible;
      this.syncState = syncState;
      this.syncProgress = syncProgress;
      this.syncResult = syncResult;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl skipping;
      // Skips only when the low two bits of the changed argument equal 2 and the composer is
      // skipping; otherwise the button is composed again.
      if ((((Number)changedArg).intValue() & 3) == 2 && (skipping = (ComposerImpl)composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         ComposerImpl impl = (ComposerImpl)composer;
         impl.startReplaceGroup(31136248);
         CoroutineScope scope = this.scope;
         // The non-short-circuit | makes all three changed calls run on every pass, so the
         // composer records the same checks in the same order each time.
         boolean changed = impl.changed(scope) | impl.changed(this.viewModel) | impl.changed(this.context);
         // The four MutableState fields are not compared, so the remembered action keeps the state
         // objects it was built with until the scope, view model or context changes.
         Object remembered = impl.rememberedValue();
         // Recreate the click action only when its inputs change.
         if (changed || remembered == Composer.Companion.getEmpty()) {
            impl.updateRememberedValue(remembered = new RestoreSpotsAction(this.dialogVisible, this.syncState, this.syncProgress, this.syncResult, this.context, scope, this.viewModel));
         }

         Function0 onClick = (Function0)remembered;
         // The replace group is closed before Button, which keeps the remembered slot in its own
         // group apart from the button's content.
         impl.endReplaceGroup();
         ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, (Function3) MainComposables.restoreButtonLabel, impl, 805306368, 510);
      }

      return Unit.INSTANCE;
   }
}
