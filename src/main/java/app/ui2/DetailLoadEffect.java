package app.ui2;

import L1.F_2;

import P.Y_2;

import U4.v_2;

import W5.E_2;
import W5.y_2;

import app.location.MainViewModel;

import z5.o_2;

// Navigates to the detail route once a value is set and both flags are true.
public final class DetailLoadEffect extends F5.i_2 implements M5.e_2 {
   /**
    * Effect that navigates when a value is set and both flags are true; all three states are read
    * at run time, not captured as values.
    */
   public final F_2 navigator;
   public final MainViewModel repository;
   public final Y_2 valueState$delegate;
   public final Y_2 enabledState$delegate;
   public final Y_2 flagState$delegate;

   public DetailLoadEffect(
           F_2 navigator,
           MainViewModel repository,
           Y_2 valueState,
           Y_2 enabledState,
           Y_2 flagState,
           D5.d_2 continuation
   ) {
      super(2, continuation);
      this.navigator = navigator;
      this.repository = repository;
      this.valueState$delegate = valueState;
      this.enabledState$delegate = enabledState;
      this.flagState$delegate = flagState;
   }

   @Override
   public final D5.d_2 create(Object value, D5.d_2 continuation) {
      Y_2 enabledState = enabledState$delegate;
      Y_2 flagState = flagState$delegate;
      Y_2 valueState = valueState$delegate;
      // The new instance shares the same state holders, so every run sees their current values.
      return new DetailLoadEffect(navigator, repository, valueState, enabledState, flagState, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      E5.a_2 suspended = E5.a_2.COROUTINE_SUSPENDED;
      v_2.V(result);
      String vl = (String) valueState$delegate.getValue();
      // A null value ends the run before either flag is read.
      if (vl == null) return o_2.a;
      // Both flag states must hold non-null Booleans once a value is set, or the unboxing cast
      // throws.
      boolean vle = (boolean) enabledState$delegate.getValue();
      if (!vle || !(boolean) flagState$delegate.getValue()) return o_2.a;
      F_2 navigator = this.navigator;
      // For example, value "abc" gives route "detail/abc".
      String route = "detail/".concat(vl);
      y_2 options = new y_2(16);

      navigator.l(route, options);
      // Runs only after navigation; an early return leaves shareChannel untouched.
      this.repository.shareChannel.k((Object)null);
      return o_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body directly on a fresh instance and returns unit whatever invokeSuspend
      // produces.
      DetailLoadEffect effect = (DetailLoadEffect)this.create((E_2)scope, (D5.d_2)continuation);
      o_2 unit = o_2.a;
      effect.invokeSuspend(unit);
      return unit;
   }
}
