/*
 * Supplies composable slot content whose kind picks one of six layouts, all reading or writing one
 * shared MutableState. Kind 0 draws an icon button with the cached back icon; kinds 1 and 5 draw a
 * dropdown trailing arrow whose expanded look follows the state's Boolean; kinds 2, 3, 4 and any
 * other value draw a text button with a clear, hide, dismiss or cancel label. Each button's click
 * handler is a StateUpdater remembered inside a replace group, so recompositions reuse one handler
 * and a click writes null or false back into the same state.
 */
package app.ui2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import java.util.List;

import app.spot.ui.ButtonLabels;
import app.spot.ui.DetailButtonLabels;
import app.spot.ui.SpotCaptureScreens;
import app.spot.ui.SpotDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BannerContent passes ScreenRouter(0, state) to topAppBar, so kind 0 is the layout it shows.
 */
public final class ScreenRouter implements kotlin.jvm.functions.Function2 {
   // Selects which content invoke() composes.
   public final int kind;
   /**
    * Handed to every StateUpdater built here, so a click writes to the same value that kinds 1 and
    * 5 read.
    */
   public final MutableState state;

   public ScreenRouter(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer)composerObj;
      // Fetched once per call and compared by identity with rememberedValue() in every remembering
      // branch.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      ComposerImpl composerImpl;
      Object remembered;
      Function0 onClick;
      ExposedDropdownMenuDefaults defaults;
      List screenList;
      switch (kind) {
         case 0:
            // Every branch first checks whether the low two bits of changedObj equal 2 and the
            // composer is skipping; if so it calls skipToGroupEnd() and composes nothing.
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               // The early return comes before startReplaceGroup, so a skipped pass opens no group
               // and needs no matching end.
               return unit;
            }

            composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceGroup(-1100672257);
            remembered = composerImpl.rememberedValue();
            // A new StateUpdater is built only when rememberedValue() returns the Empty sentinel; otherwise the
            // remembered object is reused.
            if (remembered == empty) {
               // StateUpdater kind 5 sets the state to null when the icon is clicked.
               remembered = new StateUpdater(5, state);
               composerImpl.updateRememberedValue(remembered);
            }

            // The reused object must implement Function0, or this cast throws.
            onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Content comes from the shared ComposableCache.backIconContent instance.
            IconButtonKt.IconButton(onClick, null, false, null, null, (kotlin.jvm.functions.Function2) ComposableCache.backIconContent, composerImpl, 196614, 30);
            return unit;
         case 1:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            defaults = ExposedDropdownMenuDefaults.INSTANCE;
            screenList = SpotCaptureScreens.spotTypes;
            // The state must hold a non-null Boolean, since TrailingIcon takes a boolean and
            // unboxing null throws; this branch only reads the state and attaches no click
            // handler.
            defaults.TrailingIcon((Boolean)state.getValue(), null, composer, 0, 2);

            return unit;
         case 2:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceGroup(1062237137);
            remembered = composerImpl.rememberedValue();
            // Each branch uses its own group key, so the slot read here is only ever filled by
            // this branch's updater.
            if (remembered == empty) {
               // StateUpdater kind 13 sets the state to null on click.
               remembered = new StateUpdater(13, state);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Kinds 2, 3, 4 and the default differ only in the StateUpdater kind, the replace group
            // key and the label content.
            ButtonKt.TextButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) ButtonLabels.clearButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            // The label lambda comes from ButtonLabels.clearButtonContent and receives no state.
            return unit;
         case 3:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceGroup(31183161);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
               // StateUpdater kind 14 sets the state to false on click.
               remembered = new StateUpdater(14, state);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            ButtonKt.TextButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) ButtonLabels.hideButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
         case 4:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceGroup(31227918);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
               // StateUpdater kind 15 sets the state to false on click.
               remembered = new StateUpdater(15, state);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            ButtonKt.TextButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) ButtonLabels.dismissButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
         case 5:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            // Composes the same arrow as kind 1, with the same Boolean requirement on the state.
            defaults = ExposedDropdownMenuDefaults.INSTANCE;
            screenList = SpotDetailScreenKt.getDurationOptions();
            defaults.TrailingIcon((Boolean)state.getValue(), null, composer, 0, 2);

            return unit;
         // Any kind other than 0 to 5, for example 6 or -1, lands here and shows the cancel
         // button.
         default:
            if ((((Number)changedObj).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
               ((ComposerImpl)composer).skipToGroupEnd();
               return unit;
            }

            composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceGroup(1973419686);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
               // StateUpdater kind 24 calls getDurationOptions and then sets the state to false on
               // click.
               remembered = new StateUpdater(24, state);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Unlike the other text buttons, the label comes from DetailButtonLabels rather than
            // ButtonLabels.
            ButtonKt.TextButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) DetailButtonLabels.cancelButtonContent,
                    composerImpl,
                    805306374,
                    510
            );
            return unit;
      }
   }
}
