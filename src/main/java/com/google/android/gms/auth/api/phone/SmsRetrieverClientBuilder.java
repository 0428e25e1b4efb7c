package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The client builder of the SMS Retriever Api (SmsRetrieverClient); play-services-auth-api-phone,
 * which holds the real one, is not served. It builds a client bound to the SMS retriever service of Google Play
 * services.
 */
final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
        return new GmsClient<IInterface>(context, looper, 126, settings, callbacks, listener) {
            @Override
            protected IInterface createServiceInterface(IBinder binder) {
                return () -> binder;
            }

            @Override
            protected String getServiceDescriptor() {
                return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
            }

            @Override
            protected String getStartServiceAction() {
                return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
            }
        };
    }
}
