package d3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Both constructors pass no options and default settings; they differ only in Activity or Context.
 */
public abstract class a_2 extends GoogleApi {
    private static final Api.ClientKey zza = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder zzb = new b_2();
    private static final Api zzc;

    public a_2(Activity activity) {
        super(activity, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public a_2(Context context) {
        super(context, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    static {
        // Static initializers run in textual order, so zza and zzb are already set when this Api
        // is built from them.
        zzc = new Api<>("SmsRetriever.API", zzb, zza);
    }
}
