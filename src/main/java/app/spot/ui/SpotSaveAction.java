/*
 * Turns a save tap into a fixed sequence on the caller's thread. It snapshots four edited text
 * states, hands them to MainViewModel.updateSpot, then runs the UI feedback. Only the snackbar is
 * deferred into a coroutine on the captured scope, and no step checks the outcome of an earlier
 * one.
 */
package app.spot.ui;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import app.compose.HapticBridge;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import app.status.UiSound;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.location.MainViewModel;
import kotlin.Unit;

/**
 * Saves the spot's edited texts, then clears loadingState and gives feedback when hapticsState
 * is true. After that it registers UiSound.Success and launches the saved snackbar.
 */
public final class SpotSaveAction implements Function0 {
    public final MainViewModel viewModel;
    public final String spotId;
    public final HapticFeedback haptic;
    public final CoroutineScope scope;
    public final MutableState labelState;
    public final MutableState noteState;
    public final MutableState reminderTitleState;
    public final MutableState reminderBodyState;
    /**
     * Written through SpotDetailScreenKt.setBooleanState, so it is expected to hold a Boolean.
     */
    public final MutableState loadingState;
    public final MutableState hapticsState;
    public final SnackbarHostState snackbarHostState;
    /**
     * Used only to resolve spot_saved inside the launched block, so the string is looked up when
     * the coroutine runs, not when invoke runs.
     */
    public final Context context;

    public SpotSaveAction(MainViewModel viewModel,
                          String spotId,
                          HapticFeedback haptic,
                          CoroutineScope scope,
                          MutableState labelState,
                          MutableState noteState,
                          MutableState reminderTitleState,
                          MutableState reminderBodyState,
                          MutableState loadingState,
                          MutableState hapticsState,
                          SnackbarHostState snackbarHostState,
                          Context context) {
        this.viewModel = viewModel;
        this.spotId = spotId;
        this.haptic = haptic;
        this.scope = scope;
        this.labelState = labelState;
        this.noteState = noteState;
        this.reminderTitleState = reminderTitleState;
        this.reminderBodyState = reminderBodyState;
        this.loadingState = loadingState;
        this.hapticsState = hapticsState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each state must hold a String or null. The values are read once here, so edits made
        // after this point are not part of this save.
        String label = (String) this.labelState.getValue();
        String note = (String) this.noteState.getValue();
        String reminderTitle = (String) this.reminderTitleState.getValue();
        String reminderBody = (String) this.reminderBodyState.getValue();
        MainViewModel mainViewModel = this.viewModel;
        // Argument order is label, note, reminder title, reminder body. Swapping states here
        // changes which parameter receives each text.
        mainViewModel.updateSpot(this.spotId, label, note, reminderTitle, reminderBody);
        // loadingState is cleared only after updateSpot returns.
        SpotDetailScreenKt.setBooleanState(this.loadingState, false);
        // hapticsState is read at this moment, so toggling it later has no effect on this call.
        if (SpotDetailScreenKt.getBooleanValue(this.hapticsState)) {
            HapticBridge.performHapticFeedback(this.haptic, 9);
        }
        // Success is registered without looking at any result from updateSpot.
        mainViewModel.playUiSound(UiSound.Success);
        // showSnackbar suspends until the snackbar is dismissed or its Short duration ends.
        // Launching it lets invoke return without waiting.
        BuildersKt.launch(this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> this.snackbarHostState.showSnackbar(this.context.getString(com.zalbetec.app.R.string.spot_saved), null, false, SnackbarDuration.Short, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
