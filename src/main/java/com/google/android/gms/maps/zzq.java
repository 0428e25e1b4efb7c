/*
 * Delivers a map snapshot to a GoogleMap.SnapshotReadyCallback through two entry points: zzb
 * receives the Bitmap directly, while zzc receives it inside an ObjectWrapper and unwraps it; both
 * end in onSnapshotReady.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.internal.zzbv;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class zzq extends zzbv {
    final GoogleMap.SnapshotReadyCallback zza;

    public zzq(GoogleMap map, GoogleMap.SnapshotReadyCallback callback) {
        this.zza = callback;
    }

    @Override
    public final void zzb(Bitmap bitmap) {
        zza.onSnapshotReady(bitmap);
    }

    @Override
    public final void zzc(IObjectWrapper bitmapWrapper) {
        Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(bitmapWrapper);
        zza.onSnapshotReady(bitmap);
    }
}
