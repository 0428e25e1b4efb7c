package app.ui2;

import L1.F_2;

import z5.o_2;

/**
 * Kind 0 opens "settings", 1 opens "map_overview", and 2, 3 or any other value call navigator.n().
 */
public final class NavigationAction implements M5.a_2 {
   // Selects the navigation step performed by invoke().
   public final int kind;
   public final F_2 navigator;

   public NavigationAction(F_2 navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      o_2 unit = o_2.a;
      F_2 navigator = this.navigator;
      switch (kind) {
         case 0:
            // Both named routes pass null and 6 unchanged; only the route string differs.
            F_2.m(navigator, "settings", null, 6);
            return unit;
         case 1:
            F_2.m(navigator, "map_overview", null, 6);
            return unit;
         case 2:
            navigator.n();
            return unit;
         case 3:
            navigator.n();
            return unit;
         default:
            navigator.n();
            return unit;
      }
   }
}
