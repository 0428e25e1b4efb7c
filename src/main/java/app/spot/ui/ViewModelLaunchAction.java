package app.spot.ui;

import M5.Function0;
import W5.G_2;
import androidx.lifecycle.V_2;
import z5.Unit;
import app.location.MainViewModel;
import app.location.PrefsLoadCoroutine;

/**
 * Function0 that launches PrefsLoadCoroutine in the view model's scope and then runs the callback.
 */
public final class ViewModelLaunchAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Function0 callback;

    public ViewModelLaunchAction(MainViewModel mainViewModel, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.callback = function0;
    }

    @Override // M5.Function0
    public final Object invoke() {
        MainViewModel mainViewModel = this.viewModel;
        // Both kinds do the same work.
        switch (this.kind) {
            case 0:
                // getClass() throws if viewModel is null, before anything is launched.
                mainViewModel.getClass();
                G_2.x(V_2.i(mainViewModel), null, null, new PrefsLoadCoroutine(mainViewModel, null), 3);
                // The callback runs right after the launch and does not wait for the coroutine to
                // finish.
                this.callback.invoke();
                break;
            default:
                mainViewModel.getClass();
                G_2.x(V_2.i(mainViewModel), null, null, new PrefsLoadCoroutine(mainViewModel, null), 3);
                this.callback.invoke();
                break;
        }
        return Unit.a;
    }
}
