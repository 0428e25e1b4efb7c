/*
 * Click handler that hides the restore dialog and starts the restore coroutine in the captured
 * scope, handing it the view model, sync states and context. It returns as soon as the coroutine
 * is launched, not when the restore finishes.
 */
package app.spot.ui;

import android.content.Context;
import app.location.MainViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click action that closes the dialog and then starts the restore work.
 */
public final class RestoreSpotsAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState dialogVisible;
   public final MainViewModel viewModel;
   public final MutableState syncState;
   public final Context context;
   public final MutableState syncProgress;
   public final MutableState syncResult;

   public RestoreSpotsAction(MutableState dialogVisible, MutableState syncState, MutableState syncProgress, MutableState syncResult, Context context, CoroutineScope scope, MainViewModel viewModel) {
      this.scope = scope;
      this.dialogVisible = dialogVisible;
      this.viewModel = viewModel;
      this.syncState = syncState;
      this.context = context;
      this.syncProgress = syncProgress;
      this.syncResult = syncResult;
   }

   @Override
   public final Object invoke() {
      // The dialog is hidden before the launch, so it closes regardless of how long the restore
      // work takes.
      this.dialogVisible.setValue(Boolean.FALSE);
      // The scope's own context and the default start mode are used.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> RestoreSpotsCoroutineKt.RestoreSpotsCoroutine(this.viewModel, this.syncState, this.context, this.syncProgress, this.syncResult, (Continuation) c));
      return Unit.INSTANCE;
   }
}
