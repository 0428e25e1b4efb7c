package app.load;

import message.MessageSender;

import P.Y_2;

import W5.C0;
import W5.E_2;
import W5.G_2;

import android.content.Context;
import android.net.Uri;

import viewmodel.MainViewModel;

import app.spot.ui.ImageLoadAction;
import app.spot.ui.ShowOtherMessageCoroutine;

import state.LoadResult;

import java.util.concurrent.ConcurrentHashMap;

import sync.CloudSyncListener;

import z5.o_2;

public final class ActionHandler implements M5.c_2 {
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
        // kind decides how first, second and third are cast. A mismatched capture throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Throwable th = (Throwable) arg;
                ConcurrentHashMap jobs = (ConcurrentHashMap) ((CloudSyncListener) first).jobs;
                String key = (String) second;
                // The two-argument remove deletes the entry only while the key still maps to this
                // job. A newer job stored under the same key stays.
                jobs.remove(key, (C0) third);
                return o_2.a;
            }
            case 1: {
                Uri uri = (Uri) arg;
                // A null uri does nothing.
                if (uri != null) {
                    MainViewModel viewModel = (MainViewModel) second;
                    Context context = (Context) third;
                    ImageLoadAction action = new ImageLoadAction(viewModel, context, uri, null);
                    G_2.x((b6.c_2) first, null, null, action, 3);
                }

                return o_2.a;
            }
            case 2: {
                z5.k_2 result = (z5.k_2) arg;
                Object value = result.a;
                // A failure value skips this check. Only a positive count calls
                // registerAppCallback, so a count of 0 does not.
                if (!(value instanceof z5.j_2) && ((Number) value).intValue() > 0) {
                    ((MainViewModel) first).registerAppCallback(LoadResult.Success);
                }

                value = result.a;
                // error is null on success, and value then holds the count used in the message.
                Throwable error = z5.k_2.a(value);
                Context context = (Context) second;
                String text;
                if (error == null) {
                    // string resource id
                    text = context.getString(2131624087, ((Number) value).intValue());
                } else {
                    String message = error.getMessage();
                    // A missing message becomes empty text, so formatting never receives null.
                    if (message == null) {
                        message = "";
                    }

                    // string resource id
                    text = context.getString(2131624086, message);
                }

                ((Y_2) third).setValue(text);
                return o_2.a;
            }
            default: {
                boolean flag = (Boolean) arg;
                // Only false starts the message coroutine; true does nothing.
                if (!flag) {
                    Context context = (Context) third;
                    MessageSender sender = (MessageSender) second;
                    ShowOtherMessageCoroutine coroutine = new ShowOtherMessageCoroutine(sender, context, null);
                    G_2.x((E_2) first, null, null, coroutine, 3);
                }

                return o_2.a;
            }
        }
    }
}
