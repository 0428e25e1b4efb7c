package com.google.maps.android.compose.streetview;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * One instance serves all four panorama listener types. Each event goes to the same
 * StreetViewPanoramaPropertiesNode (its listeners or camera state), so one object can be registered
 * for all of them.
 */
public final class PanoramaEventForwarder implements StreetViewPanorama.OnStreetViewPanoramaClickListener, StreetViewPanorama.OnStreetViewPanoramaLongClickListener, StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener, StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    public final StreetViewPanoramaPropertiesNode node;

    public PanoramaEventForwarder(StreetViewPanoramaPropertiesNode node) {
        this.node = node;
    }

    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener
    public void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera streetViewPanoramaCamera) {
        this.node.getCameraPositionState().setRawPanoramaCamera$maps_compose_release(streetViewPanoramaCamera);
    }

    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaChangeListener
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        this.node.getCameraPositionState().setRawLocation$maps_compose_release(streetViewPanoramaLocation);
    }

    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaClickListener
    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        // Click and long click get the same orientation type but go to different handlers, onClick here
        // and onLongClick below. Swapping them would mix up the two gestures.
        this.node.getEventListeners().getOnClick().invoke(streetViewPanoramaOrientation);
    }

    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaLongClickListener
    public void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        this.node.getEventListeners().getOnLongClick().invoke(streetViewPanoramaOrientation);
    }
}
