package app.spot.ui;

import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tap handler for the location allow button. It logs where the tap came from, then launches the
 * permission request.
 */
public final class LocationPermissionRequest implements Function0 {
    public final int variant;
    public final e.h_2 launcher;
    public final String[] $fineLocationPermission;

    public LocationPermissionRequest(e.h_2 launcherVar, String[] strArr, int i) {
        this.variant = i;
        this.launcher = launcherVar;
        this.$fineLocationPermission = strArr;
    }

    @Override
    public final Object invoke() {
        // Variant 0 logs the map overview breadcrumb. Every other value logs the list one.
        switch (this.variant) {
            case 0:
                AppHelpers.logBreadcrumb("map_overview_location_allow_tap");
                break;
            default:
                AppHelpers.logBreadcrumb("list_location_allow_tap");
                break;
        }
        // This runs for every variant, after the breadcrumb is logged.
        this.launcher.a(this.$fineLocationPermission);
        return Unit.INSTANCE;
    }

}
