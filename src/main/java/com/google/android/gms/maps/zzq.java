package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.internal.zzbv;

import m3.b_2;
import m3.d_2;

final class zzq extends zzbv {
    final GoogleMap.SnapshotReadyCallback zza;

    public zzq(GoogleMap map, GoogleMap.SnapshotReadyCallback callback) {
        this.zza = callback;
    }

    @Override
    public final void zzb(Bitmap bitmap) {
        zza.onSnapshotReady(bitmap);
    }

    /**
     * Both overloads report to the same callback. This one unwraps the bitmap before passing it
     * on.
     */
    @Override
    public final void zzc(b_2 bitmapWrapper) {
        // Throws ClassCastException if the wrapped object is not a Bitmap.
        Bitmap bitmap = (Bitmap) d_2.x(bitmapWrapper);
        zza.onSnapshotReady(bitmap);
    }
}
