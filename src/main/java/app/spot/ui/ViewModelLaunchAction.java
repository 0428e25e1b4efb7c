/*
 * Both branches of invoke are identical, so every kind value gives the same result: launch is
 * called on the view model's viewModelScope, and the callback runs as soon as launch returns,
 * which can be before the coroutine finishes.
 */
package app.spot.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.location.MainViewModel;
import app.location.CompleteOnboardingCoroutine;

/**
 * Function0 that launches CompleteOnboardingCoroutine in the view model's scope and then runs the callback.
 */
public final class ViewModelLaunchAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Function0 callback;

    /**
     * Arguments arrive as (viewModel, callback, kind); kind is read only by the switch in invoke.
     */
    public ViewModelLaunchAction(MainViewModel viewModel, Function0 callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MainViewModel mainViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Dereferences the view model first, so a null one throws NullPointerException
                // before any coroutine starts or the callback runs.
                mainViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteOnboardingCoroutine(mainViewModel, null));
                this.callback.invoke();
                break;
            default:
                mainViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteOnboardingCoroutine(mainViewModel, null));
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
