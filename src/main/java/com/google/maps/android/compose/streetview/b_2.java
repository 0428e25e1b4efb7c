package com.google.maps.android.compose.streetview;

import A5.v_2;

import P.S_2;

import okhttp3.OkHttpClient;

import z5.o_2;

public final class b_2 implements M5.a_2 {
    // Selects which value this supplier produces.
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        // A selector outside 0 to 3 returns null instead of throwing.
        switch (this.a) {
            case 0:
                return StreetViewKt.h();
            case 1:
                return o_2.a;
            case 2:
                return P.e_2.P(v_2.a, S_2.f);
            case 3:
                // Selector 3 builds a new OkHttpClient on each call.
                return new OkHttpClient();
            default:
                return null;
        }
    }
}
