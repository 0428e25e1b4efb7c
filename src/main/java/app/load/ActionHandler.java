/*
 * One Function1 class holds three captured values and, by kind, runs one of four callbacks:
 * dropping a finished sync job from a CloudSyncListener's job map, launching an image load for a
 * picked Uri, turning a result into a status message with an optional success sound, or launching
 * the one-pin-per-trip snackbar coroutine. What first, second and third hold depends on kind, so
 * each handler must be built with values of the types its branch casts to.
 */
package app.load;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.net.Uri;

import app.location.MainViewModel;

import app.spot.ui.ImageLoadAction;
import app.spot.ui.ShowOnePinPerTripCoroutineKt;

import app.status.UiSound;

import java.util.concurrent.ConcurrentHashMap;

import app.sync.CloudSyncListener;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionHandler implements Function1 {
    // Selects which action this handler performs on the captured values.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            // Here first is the CloudSyncListener, second the String key and third the Job; the
            // two-argument remove deletes the entry only while the key still maps to that same
            // Job, so a newer job stored under the key stays.
            case 0: {
                Throwable th = (Throwable) arg;
                ConcurrentHashMap jobs = ((CloudSyncListener) first).jobs;
                String key = (String) second;
                jobs.remove(key, (Job) third);
                return Unit.INSTANCE;
            }
            case 1: {
                Uri uri = (Uri) arg;
                // A null Uri launches nothing.
                if (uri != null) {
                    MainViewModel viewModel = (MainViewModel) second;
                    Context context = (Context) third;
                    ImageLoadAction action = new ImageLoadAction(viewModel, context, uri, null);
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // resultValue yields either a Throwable for failure or a Number count; e.g. a
                // count of 3 plays the success sound and formats the success string with 3, while
                // a failure with a null message formats the error string with an empty string.
                Object result = arg;
                Object value = ResultAdapter.resultValue(result);
                // A failure value skips this check. Only a positive count calls
                // playUiSound, so a count of 0 does not.
                if (!(value instanceof Throwable) && ((Number) value).intValue() > 0) {
                    ((MainViewModel) first).playUiSound(UiSound.Success);
                }

                value = ResultAdapter.resultValue(result);
                Throwable error = value instanceof Throwable ? (Throwable) value : null;
                Context context = (Context) second;
                String text;
                if (error == null) {
                    // string resource id
                    text = context.getString(2131624087, ((Number) value).intValue());
                } else {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "";
                    }

                    // string resource id
                    text = context.getString(2131624086, message);
                }

                ((MutableState) third).setValue(text);
                return Unit.INSTANCE;
            }
            default: {
                // The Boolean is unboxed, so a null argument throws; only false launches the
                // snackbar coroutine in the scope held in first.
                boolean flag = (Boolean) arg;
                if (!flag) {
                    Context context = (Context) third;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) second;
                    Function2 coroutine = (scope, continuation) -> ShowOnePinPerTripCoroutineKt.ShowOnePinPerTripCoroutine(snackbarHostState, context, (kotlin.coroutines.Continuation) continuation);
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
