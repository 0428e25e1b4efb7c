/*
 * Callback contract for fragment attachment events and for navigation events carried in a Bundle.
 */
package app.compat;

import androidx.core.util.Consumer;

import android.os.Bundle;

public interface FragmentAttachListener {
    void onFragmentAttached(Consumer<?> event);

    void onNavigationEvent(Bundle event);
}
