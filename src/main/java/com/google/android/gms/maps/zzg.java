/*
 * Forwards my-location updates from the maps service to a GoogleMap.OnMyLocationChangeListener,
 * unwrapping the ObjectWrapper into a Location first.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.internal.zzba;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class zzg extends zzba {
    final GoogleMap.OnMyLocationChangeListener zza;

    public zzg(GoogleMap map, GoogleMap.OnMyLocationChangeListener listener) {
        this.zza = listener;
    }

    @Override
    public final void zzb(IObjectWrapper location) {
        // The unwrapped object is cast, so anything other than a Location or null throws
        // ClassCastException.
        Location loc = (Location) ObjectWrapper.unwrap(location);
        zza.onMyLocationChange(loc);
    }
}
