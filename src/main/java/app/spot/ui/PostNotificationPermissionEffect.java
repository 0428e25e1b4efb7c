/*
 * Coroutine body that asks for the notification-posting permission when a watched integer state
 * turns from null to a value. create copies the captured context, states and launcher into a fresh
 * instance bound to the given scope and completion. invoke then runs that copy's invokeSuspend at
 * once. The previous-value state is written on every run, so it always holds the last value seen.
 */
package app.spot.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PostNotificationPermissionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the receiver it is given; invokeSuspend reads it back as a CoroutineScope.
    */
   public Object scope;
   public final Context context;
   public final MutableState currentValue;
   public final MutableState previousValue;
   public final ManagedActivityResultLauncher launcher;

   public PostNotificationPermissionEffect(Context context, MutableState currentValue, MutableState previousValue, ManagedActivityResultLauncher launcher, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.currentValue = currentValue;
      this.previousValue = previousValue;
      this.launcher = launcher;
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      MutableState previousValue = this.previousValue;
      ManagedActivityResultLauncher launcher = this.launcher;
      // Each run gets its own instance, but the MutableState objects are shared with the creator,
      // so writes to previousValue persist across runs.
      PostNotificationPermissionEffect effect = new PostNotificationPermissionEffect(this.context, this.currentValue, previousValue, launcher, completion);
      effect.scope = receiver;
      return effect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      PostNotificationPermissionEffect effect = (PostNotificationPermissionEffect)this.create((CoroutineScope)scopeArg, (Continuation)completionArg);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope receiver = (CoroutineScope)this.scope;
      Integer value = (Integer)this.currentValue.getValue();
      MutableState previous = this.previousValue;
      // Only act when the value becomes available for the first time.
      int becameAvailable = (Integer)previous.getValue() == null && value != null ? 1 : 0;
      // Written before any early return, so every run records the value. For example, previous
      // null and current 5 sets the flag to 1; the next run sees previous 5 and gets 0; if the
      // value later drops to null and then becomes 7, the null-to-7 step gets 1 again.
      previous.setValue(value);
      Unit unit = Unit.INSTANCE;
      if (becameAvailable == 0) {
         return unit;
      }

      // TIRAMISU is API 33; on earlier versions there is no runtime prompt for this permission, so
      // the body returns.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
         return unit;
      }

      // When the permission is already granted, no prompt is shown.
      if (ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
         return unit;
      }

      ManagedActivityResultLauncher launcher = this.launcher;
      Object outcome;
      // A throw from launch is caught and turned into a Result failure, so it does not escape the
      // coroutine.
      try {
         launcher.launch("android.permission.POST_NOTIFICATIONS");
         outcome = unit;
      } catch (Throwable error) {
         outcome = ResultKt.createFailure(error);
      }

      Throwable failure = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
      // A failure is logged under the CreateSpotScreen tag and recorded in Crashlytics; the body
      // still returns Unit normally.
      if (failure != null) {
         Log.w("CreateSpotScreen", "POST_NOTIFICATIONS launch failed", failure);
         FirebaseCrashlytics.getInstance().recordException(failure);
      }

      return unit;
   }
}
