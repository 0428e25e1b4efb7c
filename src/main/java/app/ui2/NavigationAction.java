package app.ui2;

import androidx.navigation.NavController;

import kotlin.Unit;

/**
 * Kind 0 opens "settings", 1 opens "map_overview", and 2, 3 or any other value call
 * navigator.popBackStack().
 */
public final class NavigationAction implements kotlin.jvm.functions.Function0 {
   // Selects the navigation step performed by invoke().
   public final int kind;
   public final NavController navigator;

   public NavigationAction(NavController navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      NavController navigator = this.navigator;
      switch (kind) {
         case 0:
            // Both named routes pass null options and extras; only the route string differs.
            navigator.navigate("settings", null, null);
            return unit;
         case 1:
            navigator.navigate("map_overview", null, null);
            return unit;
         case 2:
            navigator.popBackStack();
            return unit;
         case 3:
            navigator.popBackStack();
            return unit;
         default:
            navigator.popBackStack();
            return unit;
      }
   }
}
