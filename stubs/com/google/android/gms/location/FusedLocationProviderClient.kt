// Stand-in for play-services-location's FusedLocationProviderClient, because the served
// play-services-location needs Google Play services on the device (under Robolectric its calls fail
// with ApiException 17). It reads the platform LocationManager instead of the fused provider.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The newest cached fix of the enabled providers, or null. */
    val lastLocation: Task<Location>
        get() = Tasks.forResult(
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        )

    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> {
        val provider = providerFor(priority) ?: return Tasks.forResult(null)
        val source = TaskCompletionSource<Location>()
        val signal = CancellationSignal()
        cancellationToken?.onCanceledRequested { signal.cancel() }
        LocationManagerCompat.getCurrentLocation(
            locationManager, provider, signal, ContextCompat.getMainExecutor(context)
        ) { location -> source.trySetResult(location) }
        return source.task
    }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        // When neither GPS nor network is enabled, the task still succeeds but no request is
        // registered, so turning a provider on later brings no updates. The Play services client
        // keeps the request active. The provider is also picked once here and is not switched if
        // it turns off.
        val provider = providerFor(request.priority) ?: return Tasks.forResult(null)
        val listener = LocationListenerCompat { location ->
            callback.onLocationResult(LocationResult.create(listOf(location)))
        }
        synchronized(listeners) { listeners.put(callback, listener) }?.let {
            LocationManagerCompat.removeUpdates(locationManager, it)
        }
        val compatRequest = LocationRequestCompat.Builder(request.intervalMillis)
            .setMinUpdateIntervalMillis(request.minUpdateIntervalMillis)
            .setQuality(
                if (request.priority == Priority.PRIORITY_HIGH_ACCURACY) LocationRequestCompat.QUALITY_HIGH_ACCURACY
                else LocationRequestCompat.QUALITY_BALANCED_POWER_ACCURACY
            )
            .build()
        LocationManagerCompat.requestLocationUpdates(locationManager, provider, compatRequest, listener, looper)
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let {
            LocationManagerCompat.removeUpdates(locationManager, it)
        }
        return Tasks.forResult(null)
    }

    /** GPS first for high accuracy, the network provider first otherwise; null when neither is on. */
    private fun providerFor(priority: Int): String? {
        val order = if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        }
        return order.firstOrNull { locationManager.isProviderEnabled(it) }
    }

    private companion object {
        // Clients are created per call, so registrations are kept per callback across instances.
        val listeners = HashMap<LocationCallback, LocationListenerCompat>()
    }
}
