/*
 * Tap handler for one saved spot: plays the tap sound through the view model, then passes the
 * spot's id to the selection callback.
 */
package app.spot.ui;

import app.location.MainViewModel;
import com.zalbetec.app.data.SavedSpotEntity;
import app.status.UiSound;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpotTapAction implements Function0 {
   public final MainViewModel viewModel;
   public final Function1 onSpotSelected;
   public final SavedSpotEntity spot;

   public SpotTapAction(MainViewModel viewModel, Function1 onSpotSelected, SavedSpotEntity spot) {
      this.viewModel = viewModel;
      this.onSpotSelected = onSpotSelected;
      this.spot = spot;
   }

   @Override
   public final Object invoke() {
      // The sound plays first, ahead of the callback.
      this.viewModel.playUiSound(UiSound.Tap);
      String id = this.spot.getId();
      this.onSpotSelected.invoke(id);
      return Unit.INSTANCE;
   }
}
