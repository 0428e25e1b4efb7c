/*
 * Wraps a save-location job as a no-argument callback. The constructor captures eight values. Each
 * invoke() passes seven of them to a new SaveLocationJob and runs that job on the eighth, the
 * scope, which is never handed to the job itself.
 */
package app.spot.ui;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.location.MainViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts a SaveLocationJob on the given scope. The job receives the context, launcher, view model,
 * snackbar host, spot id, HapticFeedback and haptics flag.
 */
public final class LaunchSpotTaskAction implements Function0 {
    /**
     * Only used as the launch target. Because launch makes the new coroutine a child of this
     * scope, cancelling the scope also cancels any job started here.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final MainViewModel viewModel;
    public final SnackbarHostState snackbarHostState;
    public final String spotId;
    public final HapticFeedback haptic;
    /**
     * The MutableState object is stored, not its current value, so the job reads whatever the
     * state holds at the moment it looks.
     */
    public final MutableState hapticsEnabled;

    public LaunchSpotTaskAction(CoroutineScope scope,
                                Context context,
                                ManagedActivityResultLauncher launcher,
                                MainViewModel viewModel,
                                SnackbarHostState snackbarHostState,
                                String spotId,
                                HapticFeedback haptic,
                                MutableState hapticsEnabled) {
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.viewModel = viewModel;
        this.snackbarHostState = snackbarHostState;
        this.spotId = spotId;
        this.haptic = haptic;
        this.hapticsEnabled = hapticsEnabled;
    }

    /**
     * Each call builds a new SaveLocationJob and ignores what BuildersKt.launch returns. Nothing here
     * guards against being called twice.
     */
    @Override
    public final Object invoke() {
        // The job is built outside the lambda, so the launched block only forwards its
        // continuation to job.invoke and never uses the scope argument s.
        SaveLocationJob job = new SaveLocationJob(this.context,
                        this.launcher,
                        this.viewModel,
                        this.snackbarHostState,
                        this.spotId,
                        this.haptic,
                        this.hapticsEnabled);
        // EmptyCoroutineContext adds nothing to the scope's own context. CoroutineStart.DEFAULT
        // schedules the block through the scope's dispatcher instead of running it inline.
        BuildersKt.launch(this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (s, c) -> job.invoke((Continuation) c));
        return Unit.INSTANCE;
    }
}
