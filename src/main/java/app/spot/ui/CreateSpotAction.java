package app.spot.ui;

import android.content.Context;
import app.location.MainViewModel;
import contextscope.CoroutineScope;
import core.Unit;
import functions.Function0;
import jobs.BuildersKt;
import runtime.MutableState;

/**
 * Click action that closes the dialog and then starts the sync work.
 */
public final class CreateSpotAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState dialogVisible;
   public final MainViewModel viewModel;
   public final MutableState syncState;
   public final Context context;
   public final MutableState syncProgress;
   public final MutableState syncResult;

   public CreateSpotAction(MutableState dialogVisible, MutableState syncState, MutableState syncProgress, MutableState syncResult, Context context, CoroutineScope scope, MainViewModel viewModel) {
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
      // The dialog is hidden before the coroutine starts. Because launch returns at once, this
      // call never waits for the sync to finish.
      this.dialogVisible.setValue(Boolean.FALSE);
      // The mask 3 marks both nulls as defaulted, so the scope's own context and the default start
      // mode are used.
      BuildersKt.launch(this.scope, null, null, new SyncStatusCoroutine(this.viewModel, this.syncState, this.context, this.syncProgress, this.syncResult, null), 3);
      return Unit.INSTANCE;
   }
}
