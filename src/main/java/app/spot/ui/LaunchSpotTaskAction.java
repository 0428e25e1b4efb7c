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
 * dialogs, spot id, HapticFeedback and uiState.
 */
public final class LaunchSpotTaskAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final MainViewModel viewModel;
    public final SnackbarHostState dialogs;
    public final String query;
    public final HapticFeedback navigation;
    public final MutableState uiState;

    public LaunchSpotTaskAction(CoroutineScope coroutineScope,
                                Context context,
                                ManagedActivityResultLauncher activityLauncher,
                                MainViewModel mainViewModel,
                                SnackbarHostState messageSender,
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
     * Each call builds a new SaveLocationJob and ignores what BuildersKt.launch returns. Nothing here
     * guards against being called twice.
     */
    @Override
    public final Object invoke() {
        SaveLocationJob job = new SaveLocationJob(this.context,
                        this.launcher,
                        this.viewModel,
                        this.dialogs,
                        this.query,
                        this.navigation,
                        this.uiState);
        BuildersKt.launch(this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (s, c) -> job.invoke((Continuation) c));
        return Unit.INSTANCE;
    }
}
