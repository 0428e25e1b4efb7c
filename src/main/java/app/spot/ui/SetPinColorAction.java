/*
 * Click action for changing one spot's pin colour. It returns at once, and the colour change runs
 * later in the view model's coroutine scope. This class only ever sets loadingState to true. The
 * haptic check runs right after the launch, so feedback can come before the colour has been
 * stored.
 */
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
import app.location.SetPinColorCoroutine;
import kotlin.Unit;

/**
 * Sets loadingState to true and hands the spot id and pin color to a SetPinColorCoroutine. It
 * then gives feedback only when hapticsState is true.
 */
public final class SetPinColorAction implements Function0 {
    /**
     * The fields are set once in the constructor, so every invoke uses the same view model, spot,
     * colour, feedback and states.
     */
    public final MainViewModel viewModel;
    public final String spotId;
    public final int color;
    public final HapticFeedback haptic;
    public final MutableState loadingState;
    public final MutableState hapticsState;

    public SetPinColorAction(MainViewModel viewModel,
                            String spotId,
                            int color,
                            HapticFeedback haptic,
                            MutableState loadingState,
                            MutableState hapticsState) {
        this.viewModel = viewModel;
        this.spotId = spotId;
        this.color = color;
        this.haptic = haptic;
        this.loadingState = loadingState;
        this.hapticsState = hapticsState;
    }

    @Override
    public final Object invoke() {
        // The loading flag is raised before the launch, so the UI can show progress before the
        // coroutine is scheduled.
        SpotDetailScreenKt.setBooleanState(this.loadingState, true);
        // viewModelScope ties the work to the view model rather than the composition, so the
        // change keeps running if this screen leaves composition.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SetPinColorCoroutine(this.viewModel, this.spotId, this.color, null));
        // Feedback runs only when hapticsState is true, always with the fixed type 9.
        if (SpotDetailScreenKt.getBooleanValue(this.hapticsState)) {
            HapticBridge.performHapticFeedback(this.haptic, 9);
        }
        // Function0 requires a return value, so Unit is returned after the launch has been
        // scheduled.
        return Unit.INSTANCE;
    }
}
