package app.spot.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.location.MainViewModel;
import app.location.SetPinColorCoroutine;
import app.location.ClearReminderCoroutine;
import java.util.List;
import kotlin.Unit;

/**
 * Variant 0 saves the spot and clears state. Any other variant sets state to true and then starts
 * SetPinColorCoroutine with a null value.
 */
public final class SpotRefreshAction implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;
    public final String query;
    public final MutableState state;

    public SpotRefreshAction(MainViewModel mainViewModel,
                             String spotId,
                             MutableState mutableState,
                             int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
        this.query = spotId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        String spotId = this.query;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                // getClass() makes a null view model fail here with NullPointerException before
                // any work starts.
                mainViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new ClearReminderCoroutine(mainViewModel, spotId, null));
                List list = SpotDetailScreenKt.getDurationOptions();
                // state is cleared in the same call whatever the save's outcome, since nothing
                // here observes the coroutine.
                mutableState.setValue("");
                return unit;
            default:
                // state is set to true before the coroutine is even created.
                SpotDetailScreenKt.setBooleanState(mutableState, true);
                mainViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetPinColorCoroutine(mainViewModel, spotId, null, null));
                return unit;
        }
    }
}
