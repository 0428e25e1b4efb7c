package app.spot.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import app.spot.map.MapConfig
import app.spot.ui.SpotMarkers
import app.location.MainViewModel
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
 * All editable values live in MutableState objects owned by the caller, and invoke draws the whole
 * detail form from them.
 */
class SpotDetailScreen(private val items: MutableState<List<Int>>, private val title: String?, private val subtitle: String?, private val timeStart: Long?, private val timeEnd: Long?, private val editMode: MutableState<Boolean>, private val name: MutableState<String>, private val address: MutableState<String>, private val phone: MutableState<String>, private val website: MutableState<String>, private val spot: SavedSpotEntity, private val fallbackTitle: String, private val expanded: MutableState<Boolean>, private val repository: CoroutineScope, private val context: Context, private val photoLauncher: ActivityResultLauncher<Unit>, private val scope: MainViewModel, private val category: String?, private val selectedIndex: MutableState<Int>, private val navController: NavController, private val pageState: MutableState<Int>, private val showMap: Boolean, private val staticMap: MapConfig, private val cameraState: CameraPositionState, private val zoomControls: Boolean, private val photoFile: File, private val cameraLauncher: ActivityResultLauncher<Unit>, private val galleryLauncher: ActivityResultLauncher<Unit>, private val filePickerLauncher: ActivityResultLauncher<Unit>, private val photoUriState: MutableState<String?>, private val notesState: MutableState<String>, private val tags: Array<String>, private val viewModel: SnackbarHostState, private val onSelect: (Int) -> Unit, private val ratingState: MutableState<String>, private val onSave: (Int) -> Unit, private val deletedId: Long?) {
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // imePadding and imeNestedScroll keep focused fields above the soft keyboard inside the
        // scrolling column.
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).imePadding().imeNestedScroll()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // With no photos, a 96.dp placeholder takes the pager's place.
            if (items.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(96.dp).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.spot_no_photos), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            } else {
                // The page count is a lambda that is read again as items changes, so the pager
                // shrinks when a photo is removed.
                val pagerState = rememberPagerState { items.value.size }
                Column {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // This removes the photo on the page currently shown, which may differ
                        // from the last page tapped into pageState.
                        TextButton(onClick = { scope.removePhoto(items.value[pagerState.currentPage]) }) {
                            Text(stringResource(R.string.spot_delete_photo))
                        }
                    }
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp))) { page ->
                        SpotPhoto(items.value[page], Modifier.fillMaxSize().clickable { pageState.value = page })
                    }
                    Text(stringResource(R.string.spot_photos), modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(220.dp).clip(RoundedCornerShape(12.dp))) {
                if (!showMap) {
                    // With showMap false, a non-interactive SpotMarkers view built from staticMap
                    // is drawn instead of a live map.
                    SpotMarkers(spot.latitude, spot.longitude, spot.label, Modifier.fillMaxSize(), interactive = false, config = staticMap)
                } else {
                    // All pan, zoom, tilt and rotate gestures are off, so the camera moves only
                    // through cameraState.
                    GoogleMap(
                        modifier = Modifier.fillMaxSize(),
                        cameraPositionState = cameraState,
                        properties = MapProperties(isMyLocationEnabled = zoomControls),
                        uiSettings = MapUiSettings(
                            compassEnabled = true,
                            myLocationButtonEnabled = zoomControls,
                            rotationGesturesEnabled = false,
                            scrollGesturesEnabled = false,
                            tiltGesturesEnabled = false,
                            zoomGesturesEnabled = false
                        )
                    ) {
                        Marker(
                            state = MarkerState(position = LatLng(spot.latitude, spot.longitude)),
                            title = spot.label
                        )
                    }
                }
            }
            // horizontalScroll comes before padding, so the padding scrolls with the buttons; the
            // extra 8.dp end padding leaves room after the last one.
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // photoUriState is given photoFile's path before cameraLauncher starts, so the
                // state already holds the target path during capture.
                Button(onClick = {
                    photoUriState.value = photoFile.absolutePath
                    cameraLauncher.launch(Unit)
                }) {
                    Text(stringResource(R.string.spot_take_photo))
                }
                Button(onClick = { filePickerLauncher.launch(Unit) }) {
                    Text(stringResource(R.string.spot_pick_photo))
                }
            }
            if (title != null) {
                Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                    Text(title, modifier = Modifier.padding(12.dp))
                }
            }
            if (subtitle != null) {
                Text(subtitle, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // The card appears when either bound is set; a missing side prints as empty, so a
            // start of 09:30 alone gives "09:30 - ".
            if (timeStart != null || timeEnd != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                ) {
                    // "HH" is the 24-hour clock, and the times are formatted in the device's
                    // default time zone.
                    val sdfTime = java.text.SimpleDateFormat("HH:mm")
                    val start = if (timeStart != null) sdfTime.format(java.util.Date(timeStart)) else ""
                    val end = if (timeEnd != null) sdfTime.format(java.util.Date(timeEnd)) else ""
                    Text("$start - $end", modifier = Modifier.padding(12.dp))
                }
            }
            // Every edit, here and in the fields below, sets editMode to true; only Save sets it
            // back to false.
            OutlinedTextField(value = name.value, onValueChange = {
                name.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_name)) }, singleLine = true)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A suggestion chip replaces the whole field text rather than appending to it.
                for (suggestion in nameSuggestions) {
                    AssistChip(onClick = {
                        name.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            OutlinedTextField(value = address.value, onValueChange = {
                address.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_address)) }, minLines = 2)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (suggestion in addressSuggestions) {
                    AssistChip(onClick = {
                        address.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            OutlinedTextField(value = phone.value, onValueChange = {
                phone.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_phone)) }, singleLine = true)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (suggestion in phoneSuggestions) {
                    AssistChip(onClick = {
                        phone.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            OutlinedTextField(value = website.value, onValueChange = {
                website.value = it
                editMode.value = true
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label = { Text(stringResource(R.string.spot_website)) }, minLines = 2)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 2.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (suggestion in websiteSuggestions) {
                    AssistChip(onClick = {
                        website.value = suggestion
                        editMode.value = true
                    }, label = { Text(suggestion) })
                }
            }
            // A blank category falls back to the default title
            val cat = spot.category?.takeIf { it.isNotBlank() } ?: fallbackTitle
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // The field cannot be typed into and shows cat from spot, so a new choice appears
                // only after a new spot is passed in.
                OutlinedTextField(value = cat, onValueChange = {}, readOnly = true, modifier = Modifier.menuAnchor().fillMaxWidth(), label = { Text(stringResource(R.string.spot_category)) })
                ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    for (tag in tags) {
                        DropdownMenuItem(text = { Text(tag) }, onClick = {
                            expanded.value = false
                            editMode.value = true
                            scope.updateCategory(category, if (tag == fallbackTitle) null else tag)
                        })
                    }
                }
            }
            Text(stringResource(R.string.spot_color), modifier = Modifier.padding(start = 16.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Passing null clears the stored colour rather than choosing one.
                TextButton(onClick = {
                    scope.updateColor(category, null)
                    editMode.value = true
                }) {
                    Text(stringResource(R.string.spot_clear_color))
                }
                for (color in spotColors) {
                    // The ring follows the colour stored on spot, not selectedIndex, so it moves
                    // only once the updated spot comes back.
                    val selected = spot.color == color
                    Box(
                        Modifier.size(36.dp)
                            .background(Color(color), CircleShape)
                            .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline, CircleShape)
                            .clickable {
                                scope.updateColor(category, color)
                                // selectedIndex receives the colour value itself, not its position
                                // in spotColors, and the Select button passes that value to
                                // onSelect.
                                selectedIndex.value = color
                                editMode.value = true
                            }
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The current field text is passed as it stands, and editMode goes back to false.
                // showSnackbar is a suspend call, so it runs in repository rather than in the
                // click handler.
                Button(onClick = {
                    scope.saveSpot(category, name.value, address.value, phone.value, website.value)
                    editMode.value = false
                    repository.launch { viewModel.showSnackbar(context.getString(R.string.spot_saved)) }
                }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.spot_save))
                }
                IconButton(onClick = { shareSpot(context, spot) }) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
                IconButton(onClick = { openSpotInMaps(context, spot, repository, viewModel) }) {
                    Icon(Icons.Filled.Place, contentDescription = null)
                }
                IconButton(onClick = { refreshLocation(repository, context, photoLauncher, scope, cameraState) }) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This clears notesState locally only and leaves editMode untouched.
                OutlinedButton(onClick = { notesState.value = "" }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.spot_clear_notes))
                }
                OutlinedButton(onClick = { onSelect(selectedIndex.value) }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.spot_select))
                }
            }
            Button(onClick = { scope.refreshSpot(category) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.spot_refresh))
            }
            Text(stringResource(R.string.spot_rating), modifier = Modifier.padding(start = 16.dp, top = 12.dp), style = MaterialTheme.typography.titleSmall)
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp).padding(end = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in ratingOptions) {
                    // Chips compare against the field text, so typing "4" in the field also marks
                    // chip 4 as selected.
                    FilterChip(selected = ratingState.value == option.toString(), onClick = {
                        ratingState.value = option.toString()
                        editMode.value = true
                    }, label = { Text(option.toString()) })
                }
                // Unlike the chips and the field, this saves at once through updateRating with
                // null and leaves editMode unchanged.
                AssistChip(onClick = {
                    ratingState.value = ""
                    scope.updateRating(category, null)
                }, label = { Text(stringResource(R.string.spot_clear_rating)) })
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(value = ratingState.value, onValueChange = {
                    ratingState.value = it
                    editMode.value = true
                }, modifier = Modifier.weight(1f), label = { Text(stringResource(R.string.spot_rating_value)) }, singleLine = true)
                // Only whole numbers reach onSave: "4" calls onSave(4), while "4.5", " 4" or an
                // empty field do nothing.
                Button(onClick = { ratingState.value.toIntOrNull()?.let(onSave) }) {
                    Text(stringResource(R.string.spot_apply_rating))
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no deletedId, delete is offered and the screen pops back right after
                // deleteSpot; otherwise only restore is shown.
                if (deletedId == null) {
                    Button(onClick = {
                        scope.deleteSpot(category)
                        navController.popBackStack()
                    }) {
                        Text(stringResource(R.string.spot_delete))
                    }
                } else {
                    Button(onClick = { scope.restoreSpot(category) }) {
                        Text(stringResource(R.string.spot_restore))
                    }
                }
            }
        }
    }
}
