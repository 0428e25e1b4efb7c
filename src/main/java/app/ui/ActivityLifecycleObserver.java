/*
 * Lifecycle observer for a ComponentActivity whose kind picks one of two behaviors: on ON_STOP it
 * cancels pending input events on an existing decor view; on ON_DESTROY it drops the activity's
 * available context, clears its ViewModels unless the configuration is changing, and detaches a
 * DrawSyncExecutor from the decor view. Other events are ignored in both modes.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    // Selects which lifecycle handling this observer performs.
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                Activity host = this.activity;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns the decor view only if it already exists and never
                        // creates one, hence the null check, and nothing is done without a view.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                ComponentActivity owner = this.activity;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ActivityInternals.clearAvailableContext(owner);
                    // During a configuration change such as rotation the ViewModels are kept for
                    // the recreated activity; only a final destroy clears them.
                    if (!owner.isChangingConfigurations()) {
                        owner.getViewModelStore().clear();
                    }

                    DrawSyncExecutor executor = new DrawSyncExecutor(owner);
                    Activity host = executor.getHost();
                    host.getWindow().getDecorView().removeCallbacks(executor);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor);
                }
                return;
            }
        }
    }
}
