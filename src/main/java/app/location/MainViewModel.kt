/*
 * Holds the app's UI state for auth, saved spots, settings and live location, turning repository,
 * auth and preference flows into StateFlows tied to viewModelScope. Most actions run as coroutines
 * on viewModelScope or switch to the IO dispatcher, and several hand this instance to helper tasks
 * that read its public fields. Sign-in state merges guest mode, the auth user and the mock e-mail.
 * Location updates go through one shared callback guarded by locationActive, so start and stop
 * must pair up, and onCleared stops them.
 */
package app.location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.auth.AuthManager
import app.data.AppRepository
import app.spots.SpotRepository
import app.spots.SpotDataSource
import app.spots.UserPreferences
import app.status.UiSound
import app.sync.CloudSyncListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.zalbetec.app.R
import com.zalbetec.app.ZalbeTecApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class MainViewModel(
    application: Application,
    val repository: AppRepository,
) : AndroidViewModel(application) {

    // Auth state
    val emailState = MutableStateFlow<String?>(null)

    /** True while the Google web client id is still the placeholder; auth then runs in local mock mode. */
    val clientIdMissing: Boolean = application.getString(R.string.default_web_client_id)
        .contains("your-web-client-id", ignoreCase = true)
    /**
     * Unchecked cast: construction throws ClassCastException unless the application is a
     * ZalbeTecApp.
     */
    val analytics: AnalyticsTracker = (application as ZalbeTecApp).analyticsTracker

    val authHelper: AuthManager = AuthManager(application)
    /**
     * Property initializers run top to bottom, so authHelper and remoteRepository must stay above
     * spotSource, whose sync listener takes both.
     */
    val remoteRepository: SpotDataSource =
        SpotDataSource(application, SettingsActionHandler(this, 0))
    val spotSource: SpotRepository = SpotRepository(
        application,
        CloudSyncListener(authHelper, remoteRepository),
    )
    /**
     * The same instance as spotSource, not a second repository.
     */
    val spotRepo: SpotRepository = spotSource
    val syncLock = Mutex()
    val settingsSource: UserPreferences = UserPreferences(application)

    /**
     * Spot observation runs for the view model's lifetime and is cancelled when viewModelScope is
     * cleared.
     */
    init {
        viewModelScope.launch {
            runObserveSpots(this@MainViewModel)
        }
    }

    /** Signed in when not in guest mode and either a Firebase user or a mock e-mail is present. */
    val isSignedIn = combine(
        settingsSource.guestModeFlow,
        authHelper.userFlow,
        emailState,
    ) { guestMode, user, email -> !guestMode && (user != null || email != null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A signed-in auth user's e-mail wins; with no user the mock emailState is used. For example,
     * user null and emailState "a@b" gives "a@b".
     */
    val profileState = combine(authHelper.userFlow, emailState) { user, email -> user?.email ?: email }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Seeded from currentUser so the value is correct before userFlow first emits.
     */
    val authState = authHelper.userFlow.map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), authHelper.auth.currentUser != null)

    val errorChannel = MutableStateFlow<String?>(null)
    val errorMessages = errorChannel.asStateFlow()

    /**
     * WhileSubscribed(5_000) keeps the upstream collection running five seconds after the last
     * collector leaves, so brief UI restarts don't restart it. isSignedIn instead uses Eagerly and
     * is collected from creation.
     */
    val spots = spotRepo.savedSpots
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val archivedSpots = spotRepo.archivedSpots
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Null unit values are dropped, so the state stays false until a unit is stored. Only "metric"
     * gives true; "imperial" gives false.
     */
    val metricUnitsState = settingsSource.distanceUnitFlow.filterNotNull().map { it == "metric" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** User-selected map style. */
    val mapStyleState = settingsSource.mapProviderFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "osm")

    /** Theme mode. */
    val themeState = settingsSource.themeModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "system")

    /** Whether the feature tutorial should be shown. */
    val tutorialState = settingsSource.onboardingCompletedFlow.map { !it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    val hapticsEnabled = settingsSource.hapticsEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    val shareChannel = MutableStateFlow<String?>(null)
    val shareState = shareChannel.asStateFlow()

    val locationChannel = MutableStateFlow<Location?>(null)

    /** Latest detected location; cleared when location updates stop. */
    val locationState = locationChannel.asStateFlow()

    /** Single active location callback. */
    val locationCallback = LocationUpdateCallback(this)

    /**
     * Prevents registering the shared callback twice and makes stopLocationUpdates a no-op when
     * nothing is registered.
     */
    var locationActive = false

    /**
     * Removes location updates so the callback stops receiving fixes once the view model is gone.
     */
    override fun onCleared() {
        stopLocationUpdates()
    }

    /** Saves a spot at [location] on the IO dispatcher and returns its id. */
    suspend fun createSpot(location: Location, label: String, note: String, photos: List<String>): String {
        // Snapshot of the photo list taken before switching dispatchers, so the IO task works on a
        // fixed list.
        val photoList = photos.toList()
        val spotId = withContext(Dispatchers.IO) {
            // The cast throws if execute returns anything other than a String.
            CreateSpotTask(this@MainViewModel, location, label, note, photoList).execute() as String
        }
        // An analytics failure is swallowed; the spot is already saved and its id is still
        // returned.
        runCatching {
            analytics.firebaseAnalytics.logEvent(
                "spot_created",
                Bundle().apply { putString("source", "current_location") },
            )
        }
        return spotId
    }

    /** One-shot location fix, or null without permission or after a 25 s timeout. */
    suspend fun currentLocation(): Location? {
        val app = getApplication<Application>()
        val fineGranted =
            ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val coarseGranted =
            ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        if (!fineGranted && !coarseGranted) return null
        // Fine permission selects high accuracy; coarse only selects balanced power. For example,
        // only coarse granted gives PRIORITY_BALANCED_POWER_ACCURACY.
        val priority =
            if (fineGranted) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        // If no fix arrives within 25 seconds the fetch is cancelled and null is returned.
        return withTimeoutOrNull(25_000L) {
            LocationFetcher(app, priority).fetch()
        }
    }

    fun playUiSound(event: UiSound) {
        // Does nothing when the application is not a ZalbeTecApp.
        val app = getApplication<Application>() as? ZalbeTecApp ?: return
        viewModelScope.launch {
            playSound(app, event)
        }
    }

    /** Stores the theme mode ("system", "light" or "dark"). */
    fun setThemeMode(mode: String) {
        // Fire-and-forget: the caller does not wait for the write, and it is cancelled if the view
        // model is cleared first.
        viewModelScope.launch { saveThemeMode(mode) }
    }

    /** Stores the map provider key. */
    fun setMapProvider(provider: String) {
        viewModelScope.launch { saveMapProvider(provider) }
    }

    suspend fun syncSpots() = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher; the call suspends until the upload finishes.
        runUploadSpots(this@MainViewModel)
    }

    fun updateSpot(spotId: String, label: String, note: String, customTitle: String?, customBody: String?) {
        viewModelScope.launch {
            spotRepo.updateSpot(spotId, label, note, customTitle, customBody)
        }
    }

    fun deleteSpot(spotId: String) {
        viewModelScope.launch {
            spotRepo.deleteSpot(spotId)
        }
    }

    suspend fun clearReminder(spotId: String) {
        withContext(Dispatchers.IO) {
            spotRepo.clearReminder(spotId)
        }
    }

    // ── Location helpers ─────────────────────────────────────────────────

    /** Registers location updates on the shared callback. */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun startLocationUpdates() {
        // Calling start again while active keeps the first registration and request settings.
        if (locationActive) return
        val app = getApplication<Application>()
        val fineGranted =
            ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val coarseGranted =
            ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        // Without either location permission nothing is registered and locationActive stays false.
        if (!fineGranted && !coarseGranted) return

        // Asks for a fix about every 1000 ms and accepts updates as often as every 500 ms.
        val request = LocationRequest.Builder(
            if (fineGranted) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            1000,
        ).setMinUpdateIntervalMillis(500).build()

        val client = LocationServices.getFusedLocationProviderClient(app)
        // Callbacks run on the main looper, so locationCallback is invoked on the main thread.
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        // Set right after registering so stopLocationUpdates can remove it even before the first
        // fix.
        locationActive = true
        // Seeds locationState with the cached last fix for an immediate value; a null result
        // leaves the state unchanged.
        client.lastLocation.addOnSuccessListener { loc -> if (loc != null) locationChannel.value = loc }
    }

    suspend fun setReminder(spotId: String, minutes: Int) {
        withContext(Dispatchers.IO) {
            // The product is a Long because of 60_000L, so large minute counts don't overflow Int.
            // For example, 30 minutes adds 1,800,000 ms to now.
            spotRepo.scheduleReminder(spotId, System.currentTimeMillis() + minutes * 60_000L)
        }
        // Logged only after scheduling returns; analytics errors are ignored.
        runCatching {
            analytics.firebaseAnalytics.logEvent(
                "reminder_set",
                Bundle().apply { putInt("minutes", minutes) },
            )
        }
    }

    fun stopLocationUpdates() {
        if (!locationActive) return
        LocationServices.getFusedLocationProviderClient(getApplication<Application>())
            .removeLocationUpdates(locationCallback)
        locationActive = false
        // Clearing the state means observers see null, not a stale position, after updates stop.
        locationChannel.value = null
    }

    suspend fun restoreSpots() = withContext(Dispatchers.IO) {
        // Runs the sign-in-gated sync on the IO dispatcher and suspends until it completes.
        syncAllIfSignedIn()
    }

    /** Temporary file that receives camera captures. */
    fun captureTempFile(): File = File(getApplication<Application>().filesDir, "spot_capture_temp.jpg")
}
