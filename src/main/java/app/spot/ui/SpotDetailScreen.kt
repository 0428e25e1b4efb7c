/*
 * Builds the detail screen for one saved spot. SpotDetailRoute finds the spot in the view model's
 * active or archived list and loads its photos. It also owns the form states, activity-result
 * launchers and map camera, and passes them all to SpotDetailScreen, whose invoke draws the
 * scrollable form inside the Scaffold. Text edits stay in the route's MutableState objects and
 * only set editMode until Save sends them to updateSpot. Category, pin colour, archive and
 * reminder clearing are written at once from coroutines in the shared scope. New photos come from
 * the camera or picker launchers, and raising photoVersion makes the route reload the list that
 * the pager shows, while SpotDetailMenu fills the top bar's overflow menu.
 */
package app.spot.ui

import android.content.Context
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringArrayResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.runScheduleReminder
import app.spots.SpotMigrations
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import android.graphics.BitmapFactory
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.auth.DeferredAction
import app.location.MainViewModel
import app.location.deletePhoto
import app.location.runSaveSpotTimestamp
import app.maps.MapOption
import app.osmmap.MapTileStyle as MapConfig
import app.osmmap.marker
import com.zalbetec.app.data.SpotPhotoEntity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.zalbetec.app.R
import com.zalbetec.app.data.SavedSpotEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every value and callback the form needs. Most fields are MutableState objects owned by
 * SpotDetailRoute, so writes made here are seen by the route and the other way round. Plain values
 * such as showMap, myLocationEnabled and archivedCreatedAt are fixed for one instance; the route
 * builds a new instance on each recomposition, so they follow the latest spot.
 */
class SpotDetailScreen(private val photos: MutableState<List<SpotPhotoEntity>>, private val title: String?, private val subtitle: String?, private val timeStart: Long?, private val timeEnd: Long?, private val editMode: MutableState<Boolean>, private val name: MutableState<String>, private val note: MutableState<String>, private val reminderTitle: MutableState<String>, private val reminderBody: MutableState<String>, private val spot: SavedSpotEntity, private val fallbackTitle: String, private val expanded: MutableState<Boolean>, private val scope: CoroutineScope, private val context: Context, private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>, private val viewModel: MainViewModel, private val spotId: String, private val selectedColor: MutableState<Int>, private val navController: NavController, private val pageState: MutableState<Int>, private val showMap: Boolean, private val tileStyle: MapConfig, private val cameraState: CameraPositionState, private val myLocationEnabled: Boolean, private val photoFile: File, private val cameraLauncher: () -> Unit, private val galleryLauncher: () -> Unit, private val filePickerLauncher: () -> Unit, private val photoUriState: MutableState<String?>, private val notesState: MutableState<String>, private val typeOptions: Array<String>, private val snackbarHostState: SnackbarHostState, private val onSelectColor: (Int) -> Unit, private val minutesState: MutableState<String>, private val onSetReminder: (Int) -> Unit, private val archivedCreatedAt: Long?) {
    // Draws the whole form as one vertically scrolling Column inside the Scaffold padding. The
    // Column also gets IME padding and nested scrolling, so focused text fields can scroll above
    // the keyboard.
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).imePadding().imeNestedScroll()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // With no photos, a fixed 96 dp placeholder takes the pager's place, so the pager is
            // never built over an empty list.
            if (photos.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(96.dp).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.spot_no_photos), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                // The page count is a lambda that is read again as photos changes, so the pager
                // shrinks when a photo is removed.
                val pagerState = rememberPagerState { photos.value.size }
                Column {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Deletes the photo under the pager's current page by indexing photos with
                        // currentPage. The list itself is reloaded only by the route's
                        // LaunchedEffect.
                        TextButton(onClick = { scope.launch { viewModel.deletePhoto(photos.value[pagerState.currentPage].id) } }) {
                            Text(stringResource(R.string.spot_delete_photo))
                        }
                    }
                    // Each page is a SpotPhoto. Tapping it stores that page index in pageState,
                    // and the route opens PhotoViewerDialog at that index while pageState is 0 or
                    // more.
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp))) { page ->
                        SpotPhoto(photos.value[page], Modifier.fillMaxSize().clickable { pageState.value = page })
                    }
                    Text(stringResource(R.string.spot_photos), modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            // The map area is fixed at 220 dp with rounded corners, whichever of the two map views
            // below is chosen.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(220.dp).clip(RoundedCornerShape(12.dp))) {
                if (!showMap) {
                    // With showMap false, a non-interactive marker view built from tileStyle
                    // is drawn instead of a live map.
                    marker(spot.latitude, spot.longitude, spot.label, Modifier.fillMaxSize(), gesturesEnabled = false, tileStyle = tileStyle)
                } else {
                    // All pan, zoom, tilt and rotate gestures are off; the my-location layer and its
                    // button follow the location permission, and the zoom buttons stay on.
                    GoogleMap(
                        modifier = Modifier.fillMaxSize(),
                        cameraPositionState = cameraState,
                        properties = MapProperties(isMyLocationEnabled = myLocationEnabled),
                        uiSettings = MapUiSettings(
                            compassEnabled = true,
                            myLocationButtonEnabled = myLocationEnabled,
                            rotationGesturesEnabled = false,
                            scrollGesturesEnabled = false,
                            tiltGesturesEnabled = false,
                            zoomGesturesEnabled = false
                        )
                    ) {
                        // One marker at the spot's coordinates, titled with its label. The camera
                        // itself comes from cameraState, which the route centres on the same
                        // point.
                        Marker(
                            state = MarkerState(position = LatLng(spot.latitude, spot.longitude)),
                            title = spot.label
                        )
                    }
                }
            }
            // The row scrolls sideways so the buttons stay reachable on narrow screens.
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Stores photoFile's absolute path in photoUriState first, then calls
                // cameraLauncher. In the route, that launcher either starts the capture or asks
                // for the camera permission.
                Button(onClick = {
                    photoUriState.value = photoFile.absolutePath
                    cameraLauncher()
                }) {
                    Text(stringResource(R.string.spot_take_photo))
                }
                // Only filePickerLauncher is wired to a button here. In the route it opens the
                // multi-image picker.
                Button(onClick = { filePickerLauncher() }) {
                    Text(stringResource(R.string.spot_pick_photo))
                }
            }
            // SpotDetailRoute passes null as title, so this card is not drawn from that route.
            if (title != null) {
                Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                    Text(title, modifier = Modifier.padding(12.dp))
                }
            }
            if (subtitle != null) {
                Text(subtitle, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // The card shows when either time is set. A missing end gives an empty side: a start
            // at 08:30 with no end reads "08:30 - ".
            if (timeStart != null || timeEnd != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                ) {
                    // The formatter uses the device's default locale and time zone and is created
                    // again on every recomposition of this card.
                    val sdfTime = java.text.SimpleDateFormat("HH:mm")
                    val start = if (timeStart != null) sdfTime.format(java.util.Date(timeStart)) else ""
                    val end = if (timeEnd != null) sdfTime.format(java.util.Date(timeEnd)) else ""
                    Text("$start - $end", modifier = Modifier.padding(12.dp))
                }
            }
            // Each keystroke writes name and sets editMode. Nothing is stored until the Save
            // button passes name.value to updateSpot.
            OutlinedTextField(value = name.value, onValueChange = {
                name.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_name)) }, singleLine = true)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A chip replaces the whole name with its text instead of appending to it.
                for (suggestion in spotTypes) {
                    AssistChip(onClick = {
                        name.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            // This field edits note. The route passes the same state object as notesState, so the
            // Clear notes button empties this field too.
            OutlinedTextField(value = note.value, onValueChange = {
                note.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_address)) }, minLines = 2)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The same reminderNotes list feeds both this row and the reminderTitle row below;
                // each chip replaces its field's whole text.
                for (suggestion in reminderNotes) {
                    AssistChip(onClick = {
                        note.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            // This field edits reminderTitle, seeded in the route from reminderCustomTitle, with
            // null shown as empty.
            OutlinedTextField(value = reminderTitle.value, onValueChange = {
                reminderTitle.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_phone)) }, singleLine = true)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (suggestion in reminderNotes) {
                    AssistChip(onClick = {
                        reminderTitle.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            // This field edits reminderBody, seeded from reminderCustomBody. Like the other
            // fields, it is saved only through the Save button.
            OutlinedTextField(value = reminderBody.value, onValueChange = {
                reminderBody.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_website)) }, minLines = 2)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (suggestion in reminderMessages) {
                    AssistChip(onClick = {
                        reminderBody.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            // A blank category falls back to the default title
            val cat = spot.category?.takeIf { it.isNotBlank() } ?: fallbackTitle
            // expanded is the menu's open state. Tapping the anchor field toggles it through
            // onExpandedChange, and picking an item or dismissing closes it.
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // The field is read-only and shows cat. It changes only when a new spot with
                // another category comes back from the view model.
                OutlinedTextField(value = cat, onValueChange = {}, readOnly = true, modifier = Modifier.menuAnchor().fillMaxWidth(), label = { Text(stringResource(R.string.spot_category)) })
                ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // Picking the tag equal to fallbackTitle stores null, not the text. The
                    // blank-or-null rule above then shows fallbackTitle again, so the default type
                    // is never stored as a literal category.
                    for (tag in typeOptions) {
                        DropdownMenuItem(text = { Text(tag) }, onClick = {
                            expanded.value = false
                            editMode.value = true
                            scope.launch { viewModel.spotRepo.setCategory(spotId, if (tag == fallbackTitle) null else tag) }
                        })
                    }
                }
            }
            Text(stringResource(R.string.spot_color), modifier = Modifier.padding(start = 16.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Clears the stored pin colour but leaves selectedColor as it was, so the Select
                // button still passes the last tapped colour.
                TextButton(onClick = {
                    scope.launch { viewModel.spotRepo.setPinColor(spotId, null) }
                    editMode.value = true
                }) {
                    Text(stringResource(R.string.spot_clear_color))
                }
                // One 36 dp circle per palette entry. The ring is 3 dp in onSurface when selected,
                // otherwise 1 dp in the outline colour.
                for (color in colorPalette) {
                    // The ring follows the colour stored on spot, not selectedColor, so it moves
                    // only once the updated spot comes back.
                    val selected = spot.pinColorArgb == color
                    Box(
                        Modifier.size(36.dp)
                            .background(Color(color), CircleShape)
                            .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline, CircleShape)
                            .clickable {
                                // The store call runs in scope and is not awaited, so
                                // selectedColor and editMode change before the repository write
                                // finishes.
                                scope.launch { viewModel.spotRepo.setPinColor(spotId, color) }
                                // selectedColor receives the colour value itself, not its position
                                // in colorPalette, and the Select button passes that value to
                                // onSelectColor.
                                selectedColor.value = color
                                editMode.value = true
                            }
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The current field text is passed as it stands, and editMode goes back to false.
                // showSnackbar is a suspend call, so it runs in scope rather than in the
                // click handler.
                Button(onClick = {
                    viewModel.updateSpot(spotId, name.value, note.value, reminderTitle.value, reminderBody.value)
                    editMode.value = false
                    scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.spot_saved)) }
                }, modifier = Modifier.weight(1f)) {
                    // The Save button takes the remaining width, and the three icon buttons keep
                    // their own size.
                    Text(stringResource(R.string.spot_save))
                }
                // onClick receives DeferredAction(6, context, spot) as the click handler itself,
                // not a call. It must therefore be usable as a () -> Unit.
                IconButton(onClick = DeferredAction(6, context, spot)) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
                // The handler is given a Google Maps MapOption, the spot and the category menu's
                // expanded state.
                IconButton(onClick = ActionHandler(context, MapOption("google_maps", "Google Maps"), spot, expanded)) {
                    Icon(Icons.Filled.Place, contentDescription = null)
                }
                // The handler receives the scope, the location permission launcher, the view model
                // and cameraState, so it can act on the same camera the map above uses.
                IconButton(onClick = SpotAction(scope, context, locationPermissionLauncher, viewModel, cameraState)) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Empties notesState, which is the note field's state, without setting editMode.
                OutlinedButton(onClick = { notesState.value = "" }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.spot_clear_notes))
                }
                // Passes selectedColor.value to onSelectColor. The route starts it at the spot's
                // pin colour, or 0 when there is none, so tapping before any colour is picked
                // sends 0.
                OutlinedButton(onClick = { onSelectColor(selectedColor.value) }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.spot_select))
                }
            }
            // Runs runSaveSpotTimestamp for this spot in scope. The button does not touch any form
            // state.
            Button(onClick = { scope.launch { runSaveSpotTimestamp(viewModel, spotId) } }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.spot_refresh))
            }
            Text(stringResource(R.string.spot_rating), modifier = Modifier.padding(start = 16.dp, top = 12.dp), style = MaterialTheme.typography.titleSmall)
            // durationOptions supplies the chips, plus one chip that clears the value.
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in durationOptions) {
                    // Selection compares text: option 15 shows as selected only when minutesState
                    // is exactly "15", so a typed "015" selects no chip.
                    FilterChip(selected = minutesState.value == option.toString(), onClick = {
                        minutesState.value = option.toString()
                        editMode.value = true
                    }, label = { Text(option.toString()) })
                }
                // Unlike the chips and the field, this saves at once through clearReminder and
                // leaves editMode unchanged.
                AssistChip(onClick = {
                    minutesState.value = ""
                    scope.launch { viewModel.clearReminder(spotId) }
                }, label = { Text(stringResource(R.string.spot_clear_rating)) })
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Typing here shares minutesState with the chips, so typing "30" also selects a 30
                // chip if one exists.
                OutlinedTextField(value = minutesState.value, onValueChange = {
                    minutesState.value = it
                    editMode.value = true
                }, modifier = Modifier.weight(1f), label = { Text(stringResource(R.string.spot_rating_value)) }, singleLine = true)
                // Only whole numbers reach onSetReminder: "4" calls onSetReminder(4), while "4.5",
                // " 4" or an empty field do nothing.
                Button(onClick = { minutesState.value.toIntOrNull()?.let(onSetReminder) }) {
                    Text(stringResource(R.string.spot_apply_rating))
                }
            }
            // archivedCreatedAt is used here only for whether it is null. The route sets it from
            // createdAtEpochMs only for archived spots.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no archivedCreatedAt, delete is offered and the screen pops back right after
                // deleteSpot; otherwise only restore is shown.
                if (archivedCreatedAt == null) {
                    // deleteSpot is called straight from the click, not in scope. The back-stack
                    // pop follows at once, without waiting for the delete to finish.
                    Button(onClick = {
                        viewModel.deleteSpot(spotId)
                        navController.popBackStack()
                    }) {
                        Text(stringResource(R.string.spot_delete))
                    }
                } else {
                    // Restores the spot without navigating. Once the spot comes back unarchived,
                    // the route passes null and this row offers delete again.
                    Button(onClick = { scope.launch { viewModel.spotRepo.setArchived(spotId, false) } }) {
                        Text(stringResource(R.string.spot_restore))
                    }
                }
            }
        }
    }
}

/** Sets a Boolean form state (the detail screen's edit and busy flags), for the compiled actions. */
fun setBooleanState(state: MutableState<*>, value: Boolean) {
    // The cast is unchecked because of erasure: a state holding another type is not rejected here
    // and would receive the Boolean. getBooleanValue below throws if the value is not a Boolean.
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Boolean>).value = value
}

/** Reads a Boolean form state, for the compiled actions. */
fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

/** Reminder minutes offered as chips on the detail screen (the same presets as the new-spot form). */
val durationOptions: List<Int> = timerMinutes

/** One spot photo, decoded from its file and cropped to fill the pager page. */
@Composable
private fun SpotPhoto(photo: SpotPhotoEntity, modifier: Modifier) {
    // Decoding is remembered per file path, so a page is decoded once, not on every recomposition.
    // A missing or unreadable file gives null.
    val bitmap = remember(photo.filePath) { BitmapFactory.decodeFile(photo.filePath)?.asImageBitmap() }
    // When decoding failed, the page still takes its space as a plain surfaceVariant box instead
    // of an image.
    if (bitmap != null) {
        Image(bitmap, null, modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}

/**
 * The "detail/{spotId}" route: loads the spot and its photos, holds the form state and launchers
 * SpotDetailScreen draws from, and puts the detail top bar (SpotDetailTopBarContent) above it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpotDetailRoute(viewModel: MainViewModel, spotId: String, navController: NavController) {
    // context, scope and haptic are taken once here and passed down to the screen, the top bar and
    // the menu.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    // The spot is searched in the active list first, then in the archived list. Because both are
    // collected with lifecycle, the result follows repository changes while the screen is started.
    val active by viewModel.spots.collectAsStateWithLifecycle()
    val archived by viewModel.archivedSpots.collectAsStateWithLifecycle()
    // spot is null while neither list holds this id, such as before the lists load or after a
    // delete; the body then shows only the loading box.
    val spot = active.firstOrNull { it.id == spotId } ?: archived.firstOrNull { it.id == spotId }
    val snackbarHostState = remember { SnackbarHostState() }
    // The photos state is shared with SpotDetailScreen and the viewer dialog, and is only written
    // by the effect below.
    val photos = remember { mutableStateOf<List<SpotPhotoEntity>>(emptyList()) }
    var photoVersion by remember { mutableIntStateOf(0) }
    // Reloads photos from the DAO whenever spotId, photoVersion or the spot object changes. The
    // add and import paths raise photoVersion after storing, to force a reload.
    LaunchedEffect(spotId, photoVersion, spot) {
        photos.value = viewModel.spotRepo.spotPhotoDao.getPhotosForSpot(spotId)
    }
    val loading = remember { mutableStateOf(false) }
    // Wrapping spot in rememberUpdatedState lets the coroutine started once per spotId always read
    // the latest spot, not the value captured at launch.
    val spotState = rememberUpdatedState(spot)
    LaunchedEffect(spotId) { SpotLoadingCoroutine(loading, spotState) }
    // A link to a spot that is not stored (e.g. zalbetec://spot/<unknown id>) shows the list instead; a
    // link opened without a new task has the detail alone on the back stack, so popping it leaves nothing.
    LaunchedEffect(spotId) {
        // The check runs once per spotId. popUpTo the graph id with inclusive removes every entry
        // before "list" is pushed.
        if (viewModel.spotRepo.savedSpotDao.getSpotById(spotId) == null) navController.navigate("list") { popUpTo(navController.graph.id) { inclusive = true } }
    }
    val hapticsEnabled by viewModel.hapticsEnabled.collectAsStateWithLifecycle()
    // hapticsState is overwritten from the flow on every recomposition. Actions that keep the
    // state object, not the Boolean, read the current setting when they run.
    val hapticsState = remember { mutableStateOf(true) }
    hapticsState.value = hapticsEnabled
    val menuState = remember { mutableStateOf(false) }
    val titleState = remember { mutableStateOf(false) }
    val mapProvider by viewModel.mapStyleState.collectAsStateWithLifecycle()
    // The key is read again only when context changes.
    val mapsApiKey = remember(context) { readMapsApiKey(context) }
    // One temp file is made for this composition and reused for every capture. A cancelled capture
    // deletes it.
    val photoFile = remember { viewModel.captureTempFile() }
    // The permission result is ignored. The map reads hasLocationPermission(context) again on the
    // next recomposition instead.
    val locationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // On success the file is added to the spot and photoVersion is raised, so the pager reloads.
    // On cancel or failure the temp file is deleted.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            scope.launch {
                viewModel.spotRepo.addPhoto(spotId, photoFile)
                photoVersion++
            }
        } else {
            photoFile.delete()
        }
    }
    val cameraPending = remember { mutableStateOf(false) }
    // A new CameraPermissionHandler is built for each result and given cameraPending, photoFile
    // and the capture launcher, so the granted flag can continue the pending capture.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        CameraPermissionHandler(context, cameraPending, photoFile, takePictureLauncher, 1).invoke(granted)
    }
    // The picker can return several images or none. Either way importPhotoUris runs first and
    // photoVersion is raised afterwards, which reloads the list.
    val pickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        scope.launch {
            viewModel.spotRepo.importPhotoUris(spotId, uris)
            photoVersion++
        }
    }
    // fallbackTitle doubles as the category shown for a blank category and the menu entry that
    // stores null.
    val fallbackTitle = stringResource(R.string.default_spot_type)
    val typeOptions = stringArrayResource(R.array.spot_type_options)
    Scaffold(
        topBar = {
            if (spot != null) {
                Box {
                    (SpotDetailTopBarContent(titleState, spot, DeferredAction(2, navController, context), viewModel, spotId, hapticsState, haptic, menuState) as @Composable () -> Unit)()
                    // The overflow menu is anchored at the top-end corner of the bar, and
                    // menuState drives whether it shows.
                    Box(Modifier.align(Alignment.TopEnd)) {
                        DropdownMenu(menuState.value, { menuState.value = false }) {
                            SpotDetailMenu(viewModel, spot, navController, menuState, scope, snackbarHostState, locationPermissionLauncher, haptic, hapticsState)
                        }
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (spot == null) {
            // With no spot, the body is only this box. The spinner appears only while loading is
            // true, so an empty page remains once loading ends.
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                if (loading.value) CircularProgressIndicator()
            }
            // Returning early keeps the form's remembered states from being created until a spot
            // exists to seed them.
            return@Scaffold
        }
        // These states are keyed on spotId: they take the spot's values once and keep user edits
        // across later spot updates, resetting only when another spot is shown.
        val editMode = remember(spotId) { mutableStateOf(false) }
        val name = remember(spotId) { mutableStateOf(spot.label) }
        val note = remember(spotId) { mutableStateOf(spot.note) }
        val reminderTitle = remember(spotId) { mutableStateOf(spot.reminderCustomTitle.orEmpty()) }
        val reminderBody = remember(spotId) { mutableStateOf(spot.reminderCustomBody.orEmpty()) }
        val expanded = remember { mutableStateOf(false) }
        // 0 stands in for no pin colour, and the Select button passes that value on unchanged.
        val selectedColor = remember(spotId) { mutableStateOf(spot.pinColorArgb ?: 0) }
        // -1 means the photo viewer is closed; any page index of 0 or more opens it.
        val pageState = remember { mutableStateOf(-1) }
        val photoUriState = remember { mutableStateOf<String?>(null) }
        val minutesState = remember(spotId) { mutableStateOf("") }
        // The camera is keyed on spotId and starts centred on the spot at zoom 16. Later spot
        // changes do not move it.
        val cameraState = rememberCameraPositionState(key = spotId) {
            position = CameraPosition.fromLatLngZoom(LatLng(spot.latitude, spot.longitude), 16f)
        }
        // The arguments follow the constructor order. The subtitle is the category, the times are
        // the elapsed start and reminder end, and the map flag comes from whether the Google Maps
        // key suits the chosen provider (an absent key is passed as empty).
        SpotDetailScreen(
            photos, null, spot.category, spot.elapsedStartedAtEpochMs, spot.reminderEndEpochMs, editMode,
            name, note, reminderTitle, reminderBody, spot, fallbackTitle, expanded, scope, context,
            locationPermissionLauncher, viewModel, spotId, selectedColor, navController, pageState,
            SpotMigrations.isGoogleMapsKeyUsable(mapProvider, mapsApiKey.orEmpty()), MapConfig.forProvider(mapProvider),
            cameraState, hasLocationPermission(context), photoFile,
            {
                // With the camera permission granted, the capture starts through createPhotoUri.
                // Otherwise cameraPending is set before the request, so the permission handler can
                // start it once the result arrives.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    createPhotoUri(photoFile, context, takePictureLauncher)
                } else {
                    cameraPending.value = true
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            { pickLauncher.launch("image/*") }, { pickLauncher.launch("image/*") },
            photoUriState, note, typeOptions, snackbarHostState,
            { color -> scope.launch { viewModel.spotRepo.setPinColor(spotId, color) } },
            minutesState,
            { SpotAction(scope, { minutes: Int -> scope.launch { runScheduleReminder(viewModel, minutes, spotId) } }, minutesState, snackbarHostState, context).invoke() },
            if (spot.isArchived) spot.createdAtEpochMs else null,
        )(padding)
        // The viewer opens only with a valid page and a non-empty list. Dismissing it writes -1
        // back to pageState, which closes it.
        if (pageState.value >= 0 && photos.value.isNotEmpty()) {
            // Each photo's path becomes a File in list order, so pageState's index lines up with
            // the pager page that was tapped.
            PhotoViewerDialog(photos.value.map { File(it.filePath) }, pageState.value) { pageState.value = -1 }
        }
    }
}

/** The detail top bar's overflow menu: archive, duplicate, re-pin, navigate, copy, share, clear reminder, delete. */
@Composable
private fun ColumnScope.SpotDetailMenu(
    viewModel: MainViewModel, spot: SavedSpotEntity, navController: NavController, menuState: MutableState<Boolean>,
    scope: CoroutineScope, snackbarHostState: SnackbarHostState, locationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    haptic: HapticFeedback, hapticsState: MutableState<Boolean>,
) {
    // context is taken here from the composition, not passed in, for the handlers built below.
    val context = LocalContext.current
    // reminderText is local to this menu and handed only to SpotClearAction.
    val reminderText = remember { mutableStateOf("") }
    // item pairs a label with its action. Labels are typed Any and cast to composables only when
    // each menu item is drawn.
    fun item(label: Any, action: () -> Unit) = label to action
    val items = listOf(
        item(MenuComposables.duplicateSpotLabel, SpotAction(viewModel, spot.id, { id: String -> navController.navigate("detail/$id") }, haptic, hapticsState, 1)),
        item(MenuComposables.rePinLabel, LaunchSpotTaskAction(scope, context, locationLauncher, viewModel, snackbarHostState, spot.id, haptic, hapticsState) as () -> Unit),
        item(MenuComposables.googleMapsLabel, ActionHandler(context, MapOption("google_maps", "Google Maps"), spot, menuState)),
        item(MenuComposables.navigateGeoLabel, ActionHandler(context, MapOption("geo", "geo"), spot, menuState)),
        item(MenuComposables.copyCoordinatesLabel, ActionHandler(context, spot, scope, snackbarHostState, 2)),
        item(MenuComposables.reminderClearLabel, SpotClearAction(viewModel, spot.id, reminderText, 0) as () -> Unit),
        item(MenuComposables.deleteSpotLabel, ActionHandler(spot.id, viewModel, menuState, { navController.popBackStack(); Unit }, 3)),
    )
    (SpotDropdownMenuContent({ scope.launch { viewModel.spotRepo.setArchived(spot.id, !spot.isArchived) }; Unit }, { open: Boolean -> menuState.value = open }, spot.isArchived) as @Composable ColumnScope.() -> Unit)(this)
    // Each click closes the menu first and then runs its action, so an action that navigates
    // leaves no open menu behind. A label that is not a composable lambda makes the cast throw.
    for ((label, action) in items) {
        DropdownMenuItem(text = label as @Composable () -> Unit, onClick = {
            menuState.value = false
            action()
        })
    }
    // Share builds DeferredAction(6, context, spot), as the Share icon on the screen does, and
    // invokes it after closing the menu.
    DropdownMenuItem(text = MenuComposables.shareItem as @Composable () -> Unit, onClick = {
        menuState.value = false
        DeferredAction(6, context, spot).invoke()
    })
    // This entry invokes DeferredAction(5, viewModel, spot.id). Its label comes straight from the
    // spot_stop_stopwatch string rather than from MenuComposables.
    DropdownMenuItem(text = { Text(stringResource(R.string.spot_stop_stopwatch)) }, onClick = {
        menuState.value = false
        DeferredAction(5, viewModel, spot.id).invoke()
    })
}
