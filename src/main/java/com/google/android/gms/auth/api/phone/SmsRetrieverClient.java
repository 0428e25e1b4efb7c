package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Both constructors pass no options and default settings; they differ only in Activity or Context.
 */
public abstract class SmsRetrieverClient extends GoogleApi {
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new SmsRetrieverClientBuilder();
    private static final Api API;

    public SmsRetrieverClient(Activity activity) {
        super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public SmsRetrieverClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    static {
        // Static initializers run in textual order, so CLIENT_KEY and CLIENT_BUILDER are already set
        // when this Api is built from them.
        API = new Api<>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);
    }
}
