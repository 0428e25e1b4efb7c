/*
 * Bridges the maps service's info-window callbacks to a GoogleMap.InfoWindowAdapter: each call
 * wraps the incoming internal marker in a public Marker, asks the adapter for a View, and returns
 * that View inside an ObjectWrapper.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class zzf extends com.google.android.gms.maps.internal.zzh {
    final GoogleMap.InfoWindowAdapter zza;

    public zzf(GoogleMap map, GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        zza = infoWindowAdapter;
    }

    @Override
    public final IObjectWrapper zzb(com.google.android.gms.internal.maps.zzah marker) {
        View infoContents = zza.getInfoContents(new Marker(marker));
        return ObjectWrapper.wrap(infoContents);
    }

    @Override
    public final IObjectWrapper zzc(com.google.android.gms.internal.maps.zzah marker) {
        View infoWindow = zza.getInfoWindow(new Marker(marker));
        return ObjectWrapper.wrap(infoWindow);
    }
}
