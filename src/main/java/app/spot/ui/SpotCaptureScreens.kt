/*
 * Builds the form for recording a new spot. It fetches the current location and shows it on a map
 * or as coordinates, and collects a name, notes, place type, an optional reminder with label,
 * message, colour and sound, and up to five photos. NewSpotScreen holds all of this as Compose
 * state and drives Android activity-result launchers for location, camera, notification and
 * gallery access. Camera shots go to one reusable temp file, while gallery picks are copied into
 * app storage as separate files. On Save, saveNewSpot reads the location again, creates the spot
 * through MainViewModel, applies category, edits, reminder, pin colour and sound, and reports
 * failures with a toast.
 */
@file:JvmName("SpotCaptureScreens")

package app.spot.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager.GET_META_DATA
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.MainViewModel
import app.location.runSaveSpotTimestamp
import app.location.runScheduleReminder
import app.location.saveSpotEdits
import app.location.updateCategory
import app.osmmap.MapTileStyle
import app.spots.SpotMigrations
import app.status.UiSound
import com.zalbetec.app.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@JvmField
val spotTypes = listOf(
    "Parking spot",
    "Trailhead",
    "Pickup point",
    "Office gate",
    "Meeting point",
)

/**
 * Preset reminder lengths in minutes, one chip each; the Minutes field accepts any other whole
 * number.
 */
internal val timerMinutes = listOf(15, 30, 45, 60, 90)
/**
 * Preset texts that a chip copies into the reminder label.
 */
internal val reminderNotes = listOf(
    "Move the car",
    "Return soon",
    "Check meter",
)
/**
 * Preset texts that a chip copies into the reminder message.
 */
internal val reminderMessages = listOf(
    "Your parking timer is ending.",
    "Open ZalbeTec for directions back.",
)
/**
 * Pin colours as packed ARGB ints; toInt keeps the low 32 bits of each Long literal, so with a
 * full alpha byte every value becomes a negative Int.
 */
internal val colorPalette = listOf(
    0xFF0D9488.toInt(),
    0xFFE53935.toInt(),
    0xFF1E88E5.toInt(),
    0xFF43A047.toInt(),
    0xFFFB8C00.toInt(),
    0xFF8E24AA.toInt(),
)

/**
 * Recreates photoFile as an empty file and starts the camera contract with a content URI for it,
 * so the camera app can write into private storage. The authority must match a FileProvider
 * declared for packageName plus ".fileprovider" whose paths cover the file, or getUriForFile
 * throws.
 */
fun createPhotoUri(photoFile: File, context: Context, launcher: ManagedActivityResultLauncher<Uri, Boolean>) {
    photoFile.apply {
        parentFile?.mkdirs()
        // Deleting first means a new capture always replaces the previous temp photo; the empty
        // file left behind counts as no photo because the screen checks for a length above zero.
        delete()
        createNewFile()
    }
    launcher.launch(
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            photoFile,
        ),
    )
}

// The Google Maps key from the manifest meta-data, or null when the app has none.
fun readMapsApiKey(context: Context): String? =
    context.packageManager.getApplicationInfo(context.packageName, GET_META_DATA).metaData?.getString("com.google.android.geo.API_KEY")

/**
 * Full-screen form for a new spot. Local state survives recomposition, but apart from photoPaths
 * it does not survive activity recreation. onCancel is called from the back arrow, and onCreated
 * receives the new spot id after a successful save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewSpotScreen(
    viewModel: MainViewModel,
    onCancel: () -> Unit,
    onCreated: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val hapticsEnabled by viewModel.hapticsEnabled.collectAsStateWithLifecycle()
    val defaultType = stringResource(R.string.default_spot_type)
    val typeOptions = stringArrayResource(R.array.spot_type_options)
    // Keyed on defaultType so that a different resource value, for example after a locale change,
    // resets the selection.
    var type by remember(defaultType) { mutableStateOf(defaultType) }
    var typeMenuExpanded by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    // Set when Save is tapped without location permission, so that the permission result can
    // finish the save.
    var pendingSave by remember { mutableStateOf(false) }
    // Absolute paths of gallery copies; rememberSaveable keeps them across recreation, while the
    // camera shot is found through photoFile instead.
    var photoPaths by rememberSaveable { mutableStateOf(emptyList<String>()) }
    // Photos and start index for the full-screen viewer; null hides it.
    var viewerPhotos by remember { mutableStateOf<Pair<List<File>, Int>?>(null) }
    var timerColor by remember { mutableStateOf<Int?>(null) }
    var timerLabel by remember { mutableStateOf("") }
    var timerMessage by remember { mutableStateOf("") }
    var customMinutes by remember { mutableStateOf("") }
    // Reminder length; null means no reminder and hides the reminder fields.
    var timerMin by remember { mutableStateOf<Int?>(null) }
    // Last minute value for which notification permission was requested, so the same value does
    // not ask again.
    var notifiedTimerMin by remember { mutableStateOf<Int?>(null) }
    var timerSound by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Single reused file for the camera shot. Its path is fixed, so a new capture keeps the same
    // File and only photoVersion tells Compose that the content changed.
    val photoFile = remember {
        File(context.filesDir, "spot_capture_temp.jpg")
    }
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    val chipScrollState = rememberScrollState()
    var latitude by remember { mutableStateOf<Double?>(null) }
    var longitude by remember { mutableStateOf<Double?>(null) }
    val mapProvider by viewModel.mapStyleState.collectAsStateWithLifecycle()
    val mapsApiKey = remember(context) { readMapsApiKey(context) }
    // A missing key is passed as an empty string; when the check fails, the map area falls back to
    // plain coordinates.
    val useGoogleMap = SpotMigrations.isGoogleMapsKeyUsable(mapProvider, mapsApiKey.orEmpty())
    // The tile style is only shown by name in the coordinate fallback text.
    val tileStyle = remember(mapProvider) {
        when (mapProvider) {
            "carto" -> MapTileStyle.CartoLight
            "mapbox" -> MapTileStyle.MapboxStreets
            else -> MapTileStyle.OsmStandard
        }
    }
    val mapCameraPositionState = rememberCameraPositionState()
    // Incrementing this re-runs the location fetch effect after permission is granted.
    var locationRequest by remember { mutableIntStateOf(0) }
    var locationDenied by remember { mutableStateOf(false) }
    var cameraDenied by remember { mutableStateOf(false) }
    // Bumped after every camera result, gallery pick and temp-photo removal, so the file checks
    // and thumbnail decoding run again.
    var photoVersion by remember { mutableIntStateOf(0) }

    // Reading photoVersion makes the temp capture check run again after each camera result.
    val tempPhotoCount = if (photoVersion >= 0 && photoFile.exists() && photoFile.length() > 0L) 1 else 0
    val hasTempPhoto = tempPhotoCount != 0
    // Example: two gallery copies plus a camera shot give 3, so remainingPicks is 2.
    val photoCount = photoPaths.size + tempPhotoCount
    // Counts the camera capture and the picked photos, so the gallery is offered only below five.
    val remainingPicks = (5 - photoCount).coerceAtLeast(0)
    // The camera stays offered while a temp shot exists, even at five photos, because a new
    // capture overwrites that shot instead of adding one.
    val canAddPhoto = photoCount < 5 || hasTempPhoto

    // Lists the camera shot first, then the gallery copies that still exist with content; this
    // list feeds the counter text, the thumbnails and the viewer.
    fun selectedPhotos(): List<File> = buildList {
        if (hasTempPhoto) add(photoFile)
        photoPaths.forEach { path ->
            File(path).takeIf { it.exists() && it.length() > 0L }?.let { add(it) }
        }
    }

    // Either fine or coarse location counts as granted.
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
    }

    // Each picked item is copied into app storage under its own nanoTime name. An item whose copy
    // throws is dropped. If openInputStream returns null, the path is still added, but
    // selectedPhotos skips it because the file does not exist. A cancelled pick adds nothing.
    // Items beyond the free photo slots are not taken.
    val pickMediaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents(),
    ) { uris ->
        val copied = uris.take(remainingPicks).mapNotNull { uri ->
            runCatching {
                val target = File(photoFile.parentFile, "spot_photo_${System.nanoTime()}.jpg")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
                target.absolutePath
            }.getOrNull()
        }
        // New copies are appended after the existing ones, keeping earlier photos first.
        photoPaths = photoPaths + copied
        photoVersion++
    }
    // Runs on first composition and again after each grant; a null location leaves the coordinates
    // unset, so the spinner remains.
    LaunchedEffect(locationRequest) {
        if (hasLocationPermission()) {
            val location = viewModel.currentLocation()
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            }
        }
    }
    // Centres the Google map on the fix at zoom 16 whenever the coordinates change or the map
    // becomes usable.
    LaunchedEffect(latitude, longitude, useGoogleMap) {
        val lat = latitude
        val lon = longitude
        if (useGoogleMap && lat != null && lon != null) {
            mapCameraPositionState.position = CameraPosition.fromLatLngZoom(
                LatLng(lat, lon),
                16f,
            )
        }
    }
    // A cancelled or failed capture deletes the empty file that createPhotoUri made, so no blank
    // photo is counted.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
    ) { saved ->
        if (!saved) photoFile.delete()
        photoVersion++
    }
    // The camera is started only after a grant; a denial shows the error text under the counter.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            cameraDenied = false
            createPhotoUri(photoFile, context, takePictureLauncher)
        } else {
            cameraDenied = true
        }
    }
    // The result is ignored; the request only gives the system a chance to allow reminder
    // notifications.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { }
    // Example: choosing 15 asks once; clearing it and choosing 15 again does not ask, while
    // choosing 30 asks again if permission is still missing. Only Android 13 and newer need this
    // runtime permission, so older versions skip the request.
    LaunchedEffect(timerMin) {
        val minutes = timerMin
        if (minutes != null && minutes != notifiedTimerMin) {
            notifiedTimerMin = minutes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
    // Any granted entry counts as success.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.values.any { it }) {
            locationDenied = false
            locationRequest++
            // A save that waited for the permission continues here.
            if (pendingSave) {
                pendingSave = false
                scope.launch {
                    // Same call as the Save button, passing the form's values as they stand when
                    // the permission result arrives.
                    saveNewSpot(viewModel, title, note, type, defaultType, photoPaths, context, { saving = it }, onCreated, hapticsEnabled, haptic, timerMin, timerLabel, timerMessage, timerColor, timerSound)
                }
            }
        } else {
            // A denial also cancels a waiting save, so granting later from the Allow location
            // button does not save by itself.
            locationDenied = true
            pendingSave = false
        }
    }
    // Asks for location once when the screen first appears, if neither permission is held yet.
    LaunchedEffect(Unit) {
        if (!hasLocationPermission()) {
            locationPermissionLauncher.launch(locationPermissions)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Details") },
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                actions = {
                    TextButton(
                        onClick = {
                            if (hasLocationPermission()) {
                                // With permission, the save runs in the screen's coroutine scope,
                                // so leaving the screen cancels it; without permission, the save
                                // waits for the permission result.
                                scope.launch {
                                    saveNewSpot(viewModel, title, note, type, defaultType, photoPaths, context, { saving = it }, onCreated, hapticsEnabled, haptic, timerMin, timerLabel, timerMessage, timerColor, timerSound)
                                }
                            } else {
                                pendingSave = true
                                locationPermissionLauncher.launch(locationPermissions)
                            }
                        },
                        enabled = !saving,
                    ) { Text("Save") }
                },
            )
        },
    ) { pad ->
        Column(Modifier.padding(pad).verticalScroll(scrollState)) {
            Box(Modifier.fillMaxWidth().height(180.dp), contentAlignment = Alignment.Center) {
                val lat = latitude
                val lon = longitude
                when {
                    // Order matters: a map when coordinates and a usable key exist, the
                    // coordinates as text when only the fix exists, a retry button after a denial,
                    // otherwise a spinner while waiting.
                    lat != null && lon != null && useGoogleMap -> GoogleMap(
                        modifier = Modifier.fillMaxSize(),
                        cameraPositionState = mapCameraPositionState,
                    ) {
                        Marker(state = MarkerState(position = LatLng(lat, lon)))
                    }
                    // Example: latitude 47.123456 and longitude 8.5 show "47.12346, 8.50000"
                    // followed by the tile style name in brackets.
                    lat != null && lon != null -> Text("%.5f, %.5f (%s)".format(lat, lon, tileStyle.name))
                    locationDenied -> TextButton({ locationPermissionLauncher.launch(locationPermissions) }) {
                        Text("Allow location")
                    }
                    else -> CircularProgressIndicator()
                }
            }
            OutlinedTextField(
                title,
                { title = it },
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                label = { Text("Name") },
            )
            Row(
                Modifier.horizontalScroll(chipScrollState).padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Tapping a suggestion writes it into the Name field; a chip shows as selected
                // only while the name equals its text exactly.
                spotTypes.forEach { item -> FilterChip(title == item, { title = item }, { Text(item) }) }
            }
            OutlinedTextField(
                note,
                { note = it },
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                label = { Text("Notes") },
            )
            Text("Place type", Modifier.padding(20.dp, 20.dp, 0.dp, 6.dp))
            Box(Modifier.padding(horizontal = 20.dp)) {
                // Shows the current type; the options come from the spot_type_options string
                // array, not from spotTypes.
                TextButton({ typeMenuExpanded = true }) { Text(type) }
                DropdownMenu(typeMenuExpanded, { typeMenuExpanded = false }) {
                    typeOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                type = option
                                typeMenuExpanded = false
                            },
                        )
                    }
                }
            }
            Text("Reminder time", Modifier.padding(20.dp))
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Tapping the selected chip clears the reminder, and tapping another replaces it.
                // The chips do not change customMinutes.
                timerMinutes.forEach { minutes ->
                    FilterChip(
                        timerMin == minutes,
                        { timerMin = if (timerMin == minutes) null else minutes },
                        { Text("$minutes min") },
                        modifier = Modifier.semantics { contentDescription = "timer-$minutes" },
                    )
                }
            }
            OutlinedTextField(
                customMinutes,
                {
                    customMinutes = it
                    // Empty or non-numeric input clears the reminder: "abc" gives null, while "20"
                    // sets 20 minutes.
                    timerMin = it.toIntOrNull()
                },
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                label = { Text("Minutes") },
            )
            // The reminder details appear only while a length is set; their values are kept if the
            // length is cleared and set again.
            if (timerMin != null) {
                OutlinedTextField(
                    timerLabel,
                    { timerLabel = it },
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    label = { Text("Reminder") },
                )
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    reminderNotes.forEach { item -> FilterChip(timerLabel == item, { timerLabel = item }, { Text(item) }) }
                }
                OutlinedTextField(
                    timerMessage,
                    { timerMessage = it },
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    label = { Text("Message") },
                )
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    reminderMessages.forEach { item -> FilterChip(timerMessage == item, { timerMessage = item }, { Text(item) }) }
                }
                Row(
                    Modifier.padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Tapping a swatch selects it and marks it with a check; until one is tapped,
                    // the colour stays null and no pin colour is saved.
                    colorPalette.forEach { color ->
                        Box(
                            Modifier.size(32.dp).background(Color(color), CircleShape).clickable { timerColor = color },
                            contentAlignment = Alignment.Center,
                        ) {
                            if (timerColor == color) Icon(Icons.Default.Check, null, tint = Color.White)
                        }
                    }
                }
                Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Sound", Modifier.weight(1f))
                    Switch(timerSound, onCheckedChange = { timerSound = it })
                }
            }
            Text("Add photos", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            // Counts only files that exist with content, so it can be lower than photoCount when a
            // copy failed.
            Text(
                "${selectedPhotos().size} of 5 photos",
                Modifier.padding(horizontal = 16.dp).semantics { contentDescription = "photo-counter" },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (cameraDenied) {
                Text(
                    "Camera permission denied",
                    Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Camera permission is checked at tap time; without it, the request runs first and
                // the capture starts from its result.
                if (canAddPhoto) {
                    Card(onClick = {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            createPhotoUri(photoFile, context, takePictureLauncher)
                        } else {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }, modifier = Modifier.size(70.dp).semantics { contentDescription = "capture-photo" }) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Icon(Icons.Default.PhotoCamera, "Camera", tint = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
                // Hidden once five photos are counted; the picker allows several items, which the
                // callback trims to remainingPicks.
                if (remainingPicks > 0) {
                    Card(onClick = {
                        pickMediaLauncher.launch("image/*")
                    }, modifier = Modifier.size(70.dp).semantics { contentDescription = "choose-photo" }) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Icon(Icons.Default.AddPhotoAlternate, "Gallery", tint = MaterialTheme.colorScheme.primary)
                        }
                    }
                }
                val photos = selectedPhotos()
                // Each thumbnail decodes off the main thread, keyed on the file and photoVersion,
                // so a new camera shot at the same path is decoded again. inSampleSize 4 reads a
                // quarter of each side, so a 4000 by 3000 image becomes 1000 by 750. A spinner
                // shows until decoding finishes, or stays if decoding returns null.
                photos.forEachIndexed { index, photo ->
                    val pendingThumbnail by produceState<ImageBitmap?>(initialValue = null, photo, photoVersion) {
                        value = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(
                                photo.absolutePath,
                                BitmapFactory.Options().apply { inSampleSize = 4 },
                            )?.asImageBitmap()
                        }
                    }
                    // Opens the viewer at this photo, within the same list shown here.
                    Box(Modifier.size(70.dp).clickable { viewerPhotos = photos to index }) {
                        pendingThumbnail?.let { thumbnail ->
                            Image(
                                thumbnail,
                                null,
                                Modifier.fillMaxSize().clip(RoundedCornerShape(18.dp)),
                                contentScale = ContentScale.Crop,
                            )
                        } ?: Surface(
                            Modifier.fillMaxSize(),
                            shape = RoundedCornerShape(18.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            }
                        }
                        // Removing the camera shot deletes its file and bumps photoVersion so the
                        // file check runs again; removing a gallery photo only drops its path from
                        // the list.
                        IconButton(
                            onClick = {
                                if (photo == photoFile) {
                                    photoFile.delete()
                                    photoVersion++
                                } else {
                                    photoPaths = photoPaths - photo.absolutePath
                                }
                            },
                            modifier = Modifier.align(Alignment.TopEnd).size(24.dp).background(MaterialTheme.colorScheme.surface, CircleShape),
                        ) { Icon(Icons.Default.Close, "Remove photo", Modifier.size(14.dp)) }
                    }
                }
            }
        }
    }
    // Drawn after the Scaffold; closing the viewer clears viewerPhotos.
    viewerPhotos?.let { (photos, index) ->
        PhotoViewerDialog(photos, index) { viewerPhotos = null }
    }
}


/**
 * Saves the form as a new spot and holds the saving flag true for the whole run, so the Save
 * button stays disabled. It reads a fresh location rather than the one shown on screen, and stops
 * with a toast if none is available. After createSpot returns an id, the later steps run in order
 * on that id; if one throws, the earlier steps stay done and onCreated is not called.
 */
suspend fun saveNewSpot(
    viewModel: MainViewModel,
    title: String,
    note: String,
    type: String,
    defaultType: String,
    photos: List<String>,
    context: Context,
    setSaving: (Boolean) -> Unit,
    onCreated: (String) -> Unit,
    hapticsEnabled: Boolean,
    haptic: HapticFeedback,
    timerMin: Int?,
    label: String,
    message: String,
    color: Int?,
    sound: Boolean,
) {
    setSaving(true)
    try {
        val current = viewModel.currentLocation()
        if (current == null) {
            Toast.makeText(
                context,
                context.getString(R.string.couldnt_get_position),
                Toast.LENGTH_LONG,
            ).show()
            // Returning still runs the finally block, so the button is enabled again.
            return
        }
        val id = viewModel.createSpot(
            current,
            title.trim(),
            note.trim(),
            photos,
        )
        // The default type is not stored explicitly.
        val chosenType = if (type == defaultType) null else type
        // Example: when type equals defaultType, no category update is made.
        if (chosenType != null) {
            viewModel.updateCategory(id, chosenType)
        }
        // Stores the trimmed title and note again, together with the reminder label and message,
        // which createSpot does not take.
        viewModel.saveSpotEdits(id, title.trim(), note.trim(), label, message, false)
        if (timerMin != null) {
            // Scheduled only when a reminder length was set; the label and message were stored
            // just before.
            runScheduleReminder(viewModel, timerMin, id)
        }
        if (color != null) {
            viewModel.spotRepo.setPinColor(id, color)
        }
        if (sound) {
            runSaveSpotTimestamp(viewModel, id)
        }
        // hapticsEnabled is the value read when Save was tapped or when the permission result
        // arrived.
        if (hapticsEnabled) {
            try {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            } catch (e: Exception) {
                // Haptic feedback is optional.
            }
        }
        viewModel.playUiSound(UiSound.Success)
        // Runs only after every earlier step succeeded, just before the id is handed to onCreated.
        viewModel.captureTempFile().delete()
        onCreated(id)
    } catch (error: CancellationException) {
        // Rethrowing lets coroutine cancellation stop the save without logging it or showing a
        // failure toast.
        throw error
    } catch (error: Exception) {
        // Every other failure is logged, sent to Crashlytics and shown as a toast.
        Log.e("SaveNewSpot", "save failed", error)
        FirebaseCrashlytics.getInstance().recordException(error)
        Toast.makeText(
            context,
            if (error is IllegalStateException && error.message == "ZALBETEC_PHOTOS_NOT_SAVED") {
                // Only an IllegalStateException carrying exactly this message gets the
                // photo-specific text.
                context.getString(R.string.photo_not_saved)
            } else {
                context.getString(R.string.spot_not_saved)
            },
            Toast.LENGTH_LONG,
        ).show()
    } finally {
        // Runs on success, early return and failure alike, so the flag never stays true.
        setSaving(false)
    }
}
