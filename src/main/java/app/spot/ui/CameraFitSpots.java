/*
 * Coroutine body that, when shouldAnimate is set and the list held in spotsState is not empty,
 * turns each SavedSpotEntity into a LatLng and moves cameraPositionState to the CameraUpdate that
 * CameraUpdates.cameraUpdateFor builds from those points with 14.0f. create copies the three
 * captured values into a new instance bound to the given continuation, and invoke runs that
 * instance once with Unit. The body has no suspension point, so it completes in a single pass and
 * returns Unit on every path.
 */
package app.spot.ui;

import androidx.compose.runtime.MutableState;
import app.maps.CameraUpdates;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.zalbetec.app.data.SavedSpotEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fits the camera to every saved spot, but only when shouldAnimate is true. Otherwise it returns
 * without touching the camera.
 */
public final class CameraFitSpots extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState cameraPositionState;
    public final boolean shouldAnimate;
    public final MutableState spotsState;

    public CameraFitSpots(boolean shouldAnimate, CameraPositionState cameraPositionState, MutableState spotsState, Continuation continuation) {
        super(2, continuation);
        this.shouldAnimate = shouldAnimate;
        this.cameraPositionState = cameraPositionState;
        this.spotsState = spotsState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraFitSpots(this.shouldAnimate, this.cameraPositionState, this.spotsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraFitSpots) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown here, before the state is read or the
        // camera is touched.
        ResultKt.throwOnFailure(obj);
        if (this.shouldAnimate) {
            // An empty list returns at once, so cameraUpdateFor is only ever given at least one
            // position.
            if (((List)this.spotsState.getValue()).isEmpty()) {
                return Unit.INSTANCE;
            }
            List points = (List)this.spotsState.getValue();
            // collectionSizeOrDefault uses the list's size as the starting capacity, so 3 spots
            // give an ArrayList of capacity 3; the 10 applies only to inputs that are not a
            // Collection.
            ArrayList positions = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
            Iterator iterator = points.iterator();
            while (iterator.hasNext()) {
                SavedSpotEntity spot = (SavedSpotEntity)iterator.next();
                positions.add(new LatLng(spot.getLatitude(), spot.getLongitude()));
            }
            CameraUpdate cameraUpdate = CameraUpdates.INSTANCE.cameraUpdateFor(positions, 14.0f);
            // move applies the update at once, without an animated transition.
            this.cameraPositionState.move(cameraUpdate);

        }
        return Unit.INSTANCE;
    }
}
