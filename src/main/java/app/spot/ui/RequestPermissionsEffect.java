package app.spot.ui;

import activity.ActivityLauncher;
import android.content.Context;
import core.Unit;
import coroutineimpl.ContinuationImpl2;
import coroutines.Continuation;
import functions.ComposeLambda2;
import helpers.CoroutineUtils;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;

/**
 * Effect body that asks for the captured permissions when hasPermissions reports any are missing.
 */
public final class RequestPermissionsEffect extends ContinuationImpl2 implements ComposeLambda2 {
   public final ActivityLauncher launcher;
   public final String[] permissions;
   public final Context context;

   public RequestPermissionsEffect(ActivityLauncher launcher, String[] permissions, Context context, Continuation completion) {
      super(2, completion);
      this.launcher = launcher;
      this.permissions = permissions;
      this.context = context;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      String[] permissions = this.permissions;
      Context context = this.context;
      // The receiver is not kept, because the body never uses the scope.
      return new RequestPermissionsEffect(this.launcher, permissions, context, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      RequestPermissionsEffect effect = (RequestPermissionsEffect)this.create((CoroutineScope)scopeArg, (Continuation)completionArg);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // Checked on each run, so a run after everything has been granted launches nothing.
      // Otherwise the whole array is requested together.
      if (!SpotCaptureScreens.hasPermissions(this.context)) {
         String[] permissions = this.permissions;
         this.launcher.launch(permissions);
      }

      return Unit.INSTANCE;
   }
}
