package app.compat;

import androidx.fragment.app.O_2;

import result.FragmentResult;

/**
 * Attach events and navigation events arrive through separate callbacks with different event
 * types.
 */
public interface FragmentAttachListener {
    void onFragmentAttached(O_2 event);

    void onNavigationEvent(FragmentResult event);
}
