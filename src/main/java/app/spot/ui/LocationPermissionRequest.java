/*
 * Click handler that logs a breadcrumb picked by variant and then launches the stored permission
 * array through the activity result launcher. Variant 0 logs the map overview tap and any other
 * variant logs the list tap; the launch happens in both cases.
 */
package app.spot.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequest implements Function0 {
    public final int variant;
    public final ManagedActivityResultLauncher launcher;
    public final String[] permissions;

    public LocationPermissionRequest(ManagedActivityResultLauncher launcher, String[] permissions, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UiSupportKt.logBreadcrumb("map_overview_location_allow_tap");
                break;
            default:
                UiSupportKt.logBreadcrumb("list_location_allow_tap");
                break;
        }
        // The launch result is not returned here; it arrives through the callback registered with
        // the launcher, and this method always returns Unit.
        this.launcher.launch(this.permissions);
        return Unit.INSTANCE;
    }

}
