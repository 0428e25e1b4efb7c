/*
 * Runs as a coroutine body that reads three State holders and, when the first holds a non-null id
 * and the other two hold true, navigates to "detail/<id>" as a single-top destination and then
 * clears the view model's share channel value. create builds a fresh instance over the same
 * controller, view model and State objects for each new continuation. invoke chains create and
 * invokeSuspend, so each call reads the states at that moment.
 */
package app.ui2;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import app.location.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Navigates to the detail route once a value is set and both flags are true.
public final class DetailLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NavController navigator;
   public final MainViewModel viewModel;
   public final State valueState$delegate;
   public final State enabledState$delegate;
   public final State flagState$delegate;

   public DetailLoadEffect(
           NavController navigator,
           MainViewModel viewModel,
           State valueState,
           State enabledState,
           State flagState,
           Continuation continuation
   ) {
      // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
      super(2, continuation);
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.valueState$delegate = valueState;
      this.enabledState$delegate = enabledState;
      this.flagState$delegate = flagState;
   }

   /**
    * The value argument is ignored; only the continuation differs from this instance, and all
    * captured fields are passed on unchanged.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      State enabledState = enabledState$delegate;
      State flagState = flagState$delegate;
      State valueState = valueState$delegate;
      return new DetailLoadEffect(navigator, viewModel, valueState, enabledState, flagState, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure carried in result before any state is read.
      ResultKt.throwOnFailure(result);
      // The state must hold a String or null; any other type throws ClassCastException here.
      String spotId = (String) valueState$delegate.getValue();
      if (spotId == null) return Unit.INSTANCE;
      boolean enabled = (boolean) enabledState$delegate.getValue();
      // Both flags unbox from Object, so a null in either throws; flagState is not read at all
      // when enabled is false.
      if (!enabled || !(boolean) flagState$delegate.getValue()) return Unit.INSTANCE;
      NavController navigator = this.navigator;
      // For example, spotId "a12" gives "detail/a12"; concat adds no encoding.
      String route = "detail/".concat(spotId);
      // A repeated link does not stack a second copy of the same detail screen.
      Function1<NavOptionsBuilder, Unit> options = builder -> {
         builder.setLaunchSingleTop(true);
         return Unit.INSTANCE;
      };

      navigator.navigate(route, options);
      // Runs only after navigate returns, so if navigate throws the share channel keeps its value.
      this.viewModel.getShareChannel().setValue(null);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Returns Unit whatever invokeSuspend returns, and the new instance runs once with Unit as
      // its result.
      DetailLoadEffect effect = (DetailLoadEffect)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }
}
