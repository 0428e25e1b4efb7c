package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.internal.zzba;

import m3.b_2;
import m3.d_2;

final class zzg extends zzba {
    final GoogleMap.OnMyLocationChangeListener zza;

    /**
     * Only the listener is kept; the map argument is not stored.
     */
    public zzg(GoogleMap map, GoogleMap.OnMyLocationChangeListener listener) {
        this.zza = listener;
    }

    @Override
    public final void zzb(b_2 location) {
        // Throws ClassCastException if the unwrapped object is not a Location.
        Location loc = (Location) d_2.x(location);
        zza.onMyLocationChange(loc);
    }
}
