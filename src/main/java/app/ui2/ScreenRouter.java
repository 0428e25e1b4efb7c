package app.ui2;

import M.D1_2;
import M.s0_2;

import P.S_2;
import P.Y_2;
import P.m_2;
import P.q_2;

import java.util.List;

import app.spot.ui.ButtonLabels;
import app.spot.ui.DetailButtonLabels;
import app.spot.ui.SpotCaptureScreens;
import app.spot.ui.SpotDetailScreenKt;

import z5.o_2;

/**
 * Composes one element per kind. Buttons get a StateUpdater as onClick: kind 0 uses 5 (sets null),
 * 2 uses 13 (null), 3 uses 14 (false), 4 uses 15 (false), and any other kind uses 24 (false).
 */
public final class ScreenRouter implements M5.e_2 {
   // Selects which content invoke() composes.
   public final int kind;
   public final Y_2 state;

   public ScreenRouter(int kind, Y_2 state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      m_2 composer = (m_2)composerObj;
      S_2 empty = P.l.a;
      o_2 unit = o_2.a;
      Y_2 state = this.state;
      q_2 composerImpl;
      Object remembered;
      M5.a_2 onClick;
      s0_2 defaults;
      List screenList;
      switch (kind) {
         case 0:
            // Every branch first checks whether the low two bits of changedObj equal 2 and C() is
            // true; if so it calls Q() and composes nothing.
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            composerImpl = (q_2)composer;
            composerImpl.X(-1100672257);
            remembered = composerImpl.L();
            // A new StateUpdater is built only when L() returns the P.l.a sentinel; otherwise the
            // object L() returned is reused.
            if (remembered == empty) {
               remembered = new StateUpdater(5, state);
               composerImpl.h0(remembered);
            }

            // The reused object must implement M5.a_2, or this cast throws.
            onClick = (M5.a_2) remembered;
            composerImpl.q(false);
            // Content comes from the shared ComposableCache.cache instance.
            D1_2.e(onClick, null, false, null, null, ComposableCache.cache, composerImpl, 196614, 30);
            return unit;
         case 1:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            defaults = s0_2.a;
            screenList = SpotCaptureScreens.spotTypes;
            // Kinds 1 and 5 cast state to Boolean, so it must hold a Boolean or null; null passes
            // the cast without unboxing.
            defaults.a((Boolean)state.getValue(), null, composer, 0);

            return unit;
         case 2:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            composerImpl = (q_2)composer;
            composerImpl.X(1062237137);
            remembered = composerImpl.L();
            if (remembered == empty) {
               remembered = new StateUpdater(13, state);
               composerImpl.h0(remembered);
            }

            onClick = (M5.a_2) remembered;
            composerImpl.q(false);
            // Kinds 2, 3, 4 and the default differ only in the StateUpdater kind, the constant
            // passed to X and the label content.
            D1_2.h(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ButtonLabels.clearButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
         case 3:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            composerImpl = (q_2)composer;
            composerImpl.X(31183161);
            remembered = composerImpl.L();
            if (remembered == empty) {
               remembered = new StateUpdater(14, state);
               composerImpl.h0(remembered);
            }

            onClick = (M5.a_2) remembered;
            composerImpl.q(false);
            D1_2.h(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ButtonLabels.hideButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
         case 4:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            composerImpl = (q_2)composer;
            composerImpl.X(31227918);
            remembered = composerImpl.L();
            if (remembered == empty) {
               remembered = new StateUpdater(15, state);
               composerImpl.h0(remembered);
            }

            onClick = (M5.a_2) remembered;
            composerImpl.q(false);
            D1_2.h(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ButtonLabels.dismissButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
         case 5:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            defaults = s0_2.a;
            screenList = SpotDetailScreenKt.durationOptions;
            // Same call as kind 1; only the static list read before it differs.
            defaults.a((Boolean)state.getValue(), null, composer, 0);

            return unit;
         default:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return unit;
            }

            composerImpl = (q_2)composer;
            composerImpl.X(1973419686);
            remembered = composerImpl.L();
            if (remembered == empty) {
               remembered = new StateUpdater(24, state);
               composerImpl.h0(remembered);
            }

            onClick = (M5.a_2) remembered;
            composerImpl.q(false);
            D1_2.h(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    DetailButtonLabels.cancelButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
      }
   }
}
