package app.spot.ui;

import M5.Function0;
import P.MutableState;
import W5.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import q0.HapticFeedback;
import app.location.MainViewModel;
import app.location.SaveNumberSettingCoroutine;
import z5.Unit;

/**
 * Sets loadingState to true and hands the spot id and position to a SaveNumberSettingCoroutine. It
 * then gives feedback only when flagState is true.
 */
public final class SpotUpdateAction implements Function0 {
    public final MainViewModel viewModel;
    public final String query;
    public final int position;
    public final HapticFeedback navigation;
    public final MutableState loadingState;
    public final MutableState flagState;

    public SpotUpdateAction(MainViewModel mainViewModel,
                            String spotId,
                            int i,
                            HapticFeedback hapticFeedback,
                            MutableState mutableState,
                            MutableState mutableState2) {
        this.viewModel = mainViewModel;
        this.query = spotId;
        this.position = i;
        this.navigation = hapticFeedback;
        this.loadingState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        SpotDetailScreenKt.setBooleanState(this.loadingState, true);
        BuildersKt.x(ViewModelKt.getViewModelScope(this.viewModel),
                null,
                null,
                new SaveNumberSettingCoroutine(this.viewModel, this.query, this.position, null),
                3);
        // navigation must be a q0.b_2 for this cast. When flagState is false the cast never runs.
        // a always receives the fixed argument 9.
        if (SpotDetailScreenKt.getBooleanValue(this.flagState)) {
            ((q0.b_2) this.navigation).a(9);
        }
        return Unit.a;
    }
}
