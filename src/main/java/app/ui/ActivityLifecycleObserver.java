package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

public final class ActivityLifecycleObserver implements s_2 {
    // Selects which lifecycle handling this observer performs.
    public final int kind;
    public final PermissionResult activity;

    public ActivityLifecycleObserver(PermissionResult activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(u_2 source, n_2 event) {
        // Kind 0 reacts only to ON_STOP. Every other kind reacts only to ON_DESTROY.
        switch (this.kind) {
            case 0: {
                Activity host = this.activity;
                if (event == n_2.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns null, and does not create the decor, when none
                        // exists yet. In that case there are no pending input events to cancel.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                PermissionResult owner = this.activity;
                if (event == n_2.ON_DESTROY) {
                    owner.helper.current = null;
                    // The view model store is cleared only on a real destroy. During a
                    // configuration change it is kept for the recreated activity.
                    if (!owner.isChangingConfigurations()) {
                        owner.getViewModelStore().a();
                    }

                    DrawSyncExecutor executor = owner.drawSyncExecutor;
                    Activity host = executor.host;
                    // The executor is removed both as a posted callback and as a draw listener, so
                    // neither can run after destroy.
                    host.getWindow().getDecorView().removeCallbacks(executor);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor);
                }
                return;
            }
        }
    }
}
