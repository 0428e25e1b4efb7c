package app.spot.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

/** Leaves a breadcrumb in the crash log. */
fun logBreadcrumb(message: String) {
    FirebaseCrashlytics.getInstance().log(message)
}

/** True when fine or coarse location permission is granted. */
fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Shows a short toast. */
fun showMessage(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * The new-spot form's photos in viewer order: the camera capture first (when there is one), then
 * each attached path whose file exists and is not empty.
 */
fun buildPhotoList(hasTempPhoto: Boolean, photoFile: File, photoPaths: MutableState<List<String>>): List<File> = buildList {
    if (hasTempPhoto) add(photoFile)
    photoPaths.value.forEach { path ->
        File(path).takeIf { it.exists() && it.length() > 0L }?.let { add(it) }
    }
}
