/*
 * Callback contract notified when a fragment starts and when it stops.
 */
package app.compat;

import androidx.core.util.Consumer;

public interface FragmentStateListener {
    void onFragmentStarted(Consumer<?> event);

    void onFragmentStopped(Consumer<?> event);
}
