package app.spot.ui;

import androidx.compose.runtime.MutableState;
import app.compose.HapticBridge;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.location.MainViewModel;
import app.location.SaveNumberSettingCoroutine;
import kotlin.Unit;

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
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SaveNumberSettingCoroutine(this.viewModel, this.query, this.position, null));
        // Feedback runs only when flagState is true, always with the fixed type 9.
        if (SpotDetailScreenKt.getBooleanValue(this.flagState)) {
            HapticBridge.performHapticFeedback(this.navigation, 9);
        }
        return Unit.INSTANCE;
    }
}
