/*
 * Coroutine body that launches a request for the captured permission array whenever it runs while
 * the context lacks location permission. create builds a fresh copy with the same launcher, array
 * and context, and invoke runs that copy at once.
 */
package app.spot.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect body that asks for the captured permissions when hasLocationPermission reports none granted.
 */
public final class RequestPermissionsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ManagedActivityResultLauncher launcher;
   public final String[] permissions;
   public final Context context;

   public RequestPermissionsEffect(ManagedActivityResultLauncher launcher, String[] permissions, Context context, Continuation completion) {
      super(2, completion);
      this.launcher = launcher;
      this.permissions = permissions;
      this.context = context;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      // The receiver scope is not stored, since invokeSuspend reads only the context, the array
      // and the launcher.
      String[] permissions = this.permissions;
      Context context = this.context;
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
      ResultKt.throwOnFailure(result);
      // The check runs on every execution, so a run after the permission has been granted makes no
      // request.
      if (!UiSupportKt.hasLocationPermission(this.context)) {
         String[] permissions = this.permissions;
         // One launch call covers every entry of the array.
         this.launcher.launch(permissions);
      }

      return Unit.INSTANCE;
   }
}
