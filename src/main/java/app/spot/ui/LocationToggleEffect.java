package app.spot.ui;

import app.location.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts location updates when running is true and stops them when false. It never suspends, so
 * it finishes in one pass.
 */
public final class LocationToggleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean running;
    public final MainViewModel viewModel;

    public LocationToggleEffect(Continuation continuation, MainViewModel viewModel, boolean running) {
        super(2, continuation);
        this.running = running;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationToggleEffect(continuation, this.viewModel, this.running);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationToggleEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume result goes through ResultKt.throwOnFailure before either call is made.
        ResultKt.throwOnFailure(obj);
        if (this.running) {
            this.viewModel.startLocationUpdates();
        } else {
            this.viewModel.stopLocationUpdates();
        }

        return Unit.INSTANCE;
    }
}
