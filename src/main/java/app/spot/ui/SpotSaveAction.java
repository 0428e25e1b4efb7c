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
import app.status.LoadResult;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.location.MainViewModel;
import kotlin.Unit;
import java.util.List;

/**
 * Saves the spot's edited texts, then clears loadingState and gives feedback when flagState
 * is true. After that it registers LoadResult.Success and launches the saved snackbar.
 */
public final class SpotSaveAction implements Function0 {
    public final MainViewModel viewModel;
    public final String query;
    public final HapticFeedback navigation;
    public final CoroutineScope scope;
    public final MutableState nameState;
    public final MutableState detailState;
    public final MutableState tagState;
    public final MutableState noteState;
    public final MutableState loadingState;
    public final MutableState flagState;
    public final SnackbarHostState dialogs;
    public final Context context;

    public SpotSaveAction(MainViewModel mainViewModel,
                          String spotId,
                          HapticFeedback hapticFeedback,
                          CoroutineScope coroutineScope,
                          MutableState mutableState,
                          MutableState mutableState2,
                          MutableState mutableState3,
                          MutableState mutableState4,
                          MutableState mutableState5,
                          MutableState mutableState6,
                          SnackbarHostState messageSender,
                          Context context) {
        this.viewModel = mainViewModel;
        this.query = spotId;
        this.navigation = hapticFeedback;
        this.scope = coroutineScope;
        this.nameState = mutableState;
        this.detailState = mutableState2;
        this.tagState = mutableState3;
        this.noteState = mutableState4;
        this.loadingState = mutableState5;
        this.flagState = mutableState6;
        this.dialogs = messageSender;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        List list = SpotDetailScreenKt.getDurationOptions();
        // The four states are read when invoked, not when the action was built, and each is cast
        // to String. A non-String value throws ClassCastException, while null passes on.
        String str = (String) this.nameState.getValue();
        String str2 = (String) this.detailState.getValue();
        String str3 = (String) this.tagState.getValue();
        String str4 = (String) this.noteState.getValue();
        String spotId = this.query;
        MainViewModel mainViewModel = this.viewModel;
        // Argument order is name, detail, tag, note. Swapping states here changes which parameter
        // receives each text.
        mainViewModel.updateSpot(spotId, str, str2, str3, str4);
        // loadingState is cleared only after updateSpot returns.
        SpotDetailScreenKt.setBooleanState(this.loadingState, false);
        if (SpotDetailScreenKt.getBooleanValue(this.flagState)) {
            HapticBridge.performHapticFeedback(this.navigation, 9);
        }
        // Success is registered without looking at any result from updateSpot.
        mainViewModel.registerAppCallback(LoadResult.Success);
        BuildersKt.launch(this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (s, c) -> this.dialogs.showSnackbar(this.context.getString(com.zalbetec.app.R.string.spot_saved), null, false, SnackbarDuration.Short, (Continuation) c));
        return Unit.INSTANCE;
    }
}
