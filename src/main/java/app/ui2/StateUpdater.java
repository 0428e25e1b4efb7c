/*
 * Acts as a click handler that writes into one MutableState a value picked by kind: a fixed legal
 * page path, null, true or false, or the negation of the current Boolean. Kind 20 writes nothing
 * and returns the size of the List held in the state. ScreenRouter creates and remembers instances
 * of kinds 5, 13, 14, 15 and 24 over its own state, so a click changes what that router reads on
 * the next composition.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.spot.ui.SpotCaptureScreens;
import app.spot.ui.SpotDetailScreenKt;

import kotlin.Unit;

/**
 * invoke returns Unit for every kind except 20, which returns an Integer.
 */
public final class StateUpdater implements kotlin.jvm.functions.Function0 {
   // Selects which state update invoke() performs.
   public final int kind;
   /**
    * Owned by the creator; the same object that ScreenRouter reads, so a write here is visible to
    * it.
    */
   public final MutableState state;

   public StateUpdater(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      List screenList;
      switch (kind) {
         case 0:
            // Kinds 0 and 3 write the same path, as do kinds 1 and 4.
            state.setValue("legal/privacy.html");
            return unit;
         case 1:
            state.setValue("legal/terms.html");
            return unit;
         case 2:
            state.setValue(null);
            return unit;
         case 3:
            state.setValue("legal/privacy.html");
            return unit;
         case 4:
            state.setValue("legal/terms.html");
            return unit;
         case 5:
            state.setValue(null);
            return unit;
         case 6:
            state.setValue(null);
            return unit;
         case 7:
            // Kinds 7 and 8 read SpotCaptureScreens.spotTypes before writing; kind 7 writes null
            // and kind 8 writes false.
            screenList = SpotCaptureScreens.spotTypes;
            state.setValue(null);
            return unit;
         case 8:
            screenList = SpotCaptureScreens.spotTypes;
            state.setValue(false);
            return unit;
         case 9:
            state.setValue(null);
            return unit;
         case 10:
            state.setValue(false);
            return unit;
         case 11:
            state.setValue(false);
            return unit;
         case 12:
            state.setValue(true);
            return unit;
         case 13:
            state.setValue(null);
            return unit;
         case 14:
            state.setValue(false);
            return unit;
         case 15:
            state.setValue(false);
            return unit;
         case 16:
            state.setValue(null);
            return unit;
         case 17:
            state.setValue(false);
            return unit;
         case 18:
            state.setValue(false);
            return unit;
         case 19:
            // Kinds 19 to 24 call getDurationOptions before acting on the state.
            screenList = SpotDetailScreenKt.getDurationOptions();
            state.setValue(true);
            return unit;
         case 20:
            screenList = SpotDetailScreenKt.getDurationOptions();
            // The state must hold a non-null List; for example a three-element list returns
            // Integer 3 and leaves the state unchanged.
            return Integer.valueOf(((List)state.getValue()).size());
         case 21:
            screenList = SpotDetailScreenKt.getDurationOptions();
            state.setValue(true);
            return unit;
         case 22:
            screenList = SpotDetailScreenKt.getDurationOptions();
            state.setValue(false);
            return unit;
         case 23:
            screenList = SpotDetailScreenKt.getDurationOptions();
            state.setValue(true);
            return unit;
         case 24:
            screenList = SpotDetailScreenKt.getDurationOptions();
            state.setValue(false);
            return unit;
         case 25:
            state.setValue(true);
            return unit;
         case 26:
            state.setValue(false);
            return unit;
         case 27:
            // The state must hold a non-null Boolean, or the cast or unboxing throws.
            boolean current = ((Boolean)state.getValue()).booleanValue();
            // XOR with true negates: true ^ true is false and false ^ true is true.
            Boolean toggled = current ^ true;
            state.setValue(toggled);
            return unit;
         default:
            // Unlike kind 27, any unlisted kind reads the value through
            // getBooleanValue.
            boolean currentValue = SpotDetailScreenKt.getBooleanValue(state);
            // The write uses the same negation as kind 27, so false becomes true.
            Boolean toggledValue = currentValue ^ true;
            state.setValue(toggledValue);
            return unit;
      }
   }
}
