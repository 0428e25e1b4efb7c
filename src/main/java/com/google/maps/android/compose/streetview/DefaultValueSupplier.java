/*
 * Function0 whose kind picks a default value: panorama options from StreetViewLambdas, Unit, a new
 * mutable state holding an empty list, or a new OkHttpClient; any other kind returns null.
 */
package com.google.maps.android.compose.streetview;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;

public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which value this supplier produces.
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StreetViewLambdas.defaultPanoramaOptions();
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Each call creates a fresh state object with structural equality, so separate
                // calls get separate list states.
                return SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return new OkHttpClient();
            default:
                return null;
        }
    }
}
