/*
 * Turns a tap into a background view-model coroutine and a synchronous state write, both keyed by
 * the same spot id. The coroutine is not awaited, so invoke returns before the reminder or
 * pin-colour change finishes.
 */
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
import kotlin.Unit;

/**
 * Variant 0 clears the spot's reminder and empties state. Any other variant sets state to true and
 * then clears the spot's pin colour (SetPinColorCoroutine with a null value).
 */
public final class SpotClearAction implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;
    public final String spotId;
    public final MutableState state;

    public SpotClearAction(MainViewModel viewModel,
                             String spotId,
                             MutableState state,
                             int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.spotId = spotId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                // Called only so that a null view model throws at this point, before the launch.
                mainViewModel.getClass();
                // Launched in the view model's own scope, so the coroutine is tied to the view
                // model's lifetime rather than to any composition.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new ClearReminderCoroutine(mainViewModel, spotId, null));
                // state is emptied as soon as launch returns, which can be before the reminder
                // coroutine has run.
                state.setValue("");
                return unit;
            default:
                // Here the state write comes before the launch, the reverse of variant 0.
                SpotDetailScreenKt.setBooleanState(state, true);
                mainViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetPinColorCoroutine(mainViewModel, spotId, null, null));
                return unit;
        }
    }
}
