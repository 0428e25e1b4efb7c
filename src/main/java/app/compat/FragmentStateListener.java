package app.compat;

import androidx.fragment.app.O_2;

/**
 * Start and stop are reported through separate callbacks that take the same event type.
 */
public interface FragmentStateListener {
    void onFragmentStarted(O_2 event);

    void onFragmentStopped(O_2 event);
}
