package app.spot.ui;

import M.a2_2;
import M5.Function0;
import P.MutableState;
import W5.BuildersKt;
import W5.CoroutineScope;
import android.content.Context;
import q0.HapticFeedback;
import app.location.MainViewModel;
import z5.Unit;

/**
 * Starts a SaveLocationJob on the given scope. The job receives the context, launcher, view model,
 * dialogs, spot id, HapticFeedback and uiState.
 */
public final class LaunchSpotTaskAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final e.h_2 launcher;
    public final MainViewModel viewModel;
    public final a2_2 dialogs;
    public final String query;
    public final HapticFeedback navigation;
    public final MutableState uiState;

    public LaunchSpotTaskAction(CoroutineScope coroutineScope,
                                Context context,
                                e.h_2 activityLauncher,
                                MainViewModel mainViewModel,
                                a2_2 messageSender,
                                String spotId,
                                HapticFeedback hapticFeedback,
                                MutableState mutableState) {
        this.scope = coroutineScope;
        this.context = context;
        this.launcher = activityLauncher;
        this.viewModel = mainViewModel;
        this.dialogs = messageSender;
        this.query = spotId;
        this.navigation = hapticFeedback;
        this.uiState = mutableState;
    }

    /**
     * Each call builds a new SaveLocationJob and ignores what BuildersKt.x returns. Nothing here
     * guards against being called twice.
     */
    @Override
    public final Object invoke() {
        BuildersKt.x(this.scope,
                null,
                null,
                new SaveLocationJob(this.context,
                        this.launcher,
                        this.viewModel,
                        this.dialogs,
                        this.query,
                        this.navigation,
                        this.uiState,
                        null),
                3);
        return Unit.a;
    }
}
