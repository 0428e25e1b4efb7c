/*
 * Shows the saved-spots map screen: SavedSpotsMap collects the spots and map style from the view
 * model, copies the spots into one remembered MutableState and hands it, with a permission
 * launcher and camera state, to a SpotMapContent used as the Scaffold body. SpotMapContent emits a
 * padded column with an optional permission card, a weighted box and a footer; the box shows a
 * centred empty message, a marker list or a Google map. The list or map choice comes from
 * SpotMigrations.isGoogleMapsKeyUsable, and markers reach onOpenSpot through onSelect. Node starts
 * and endNode calls must stay paired in the order written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package app.spot.ui

import androidx.compose.material3.Material3Bridge
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.MainViewModel
import app.spots.SpotMigrations
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.osmmap.MapTileStyle
import app.osmmap.OsmMarkerData
import app.osmmap.markerList
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.zalbetec.app.data.SavedSpotEntity
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import app.compose.LayoutBridge
import app.compose.cardColors
import app.compose.stringResource
import androidx.compose.ui.res.stringResource

/**
 * Scaffold body: a permission card when permissions are missing, then the saved spots
 * as a marker list or a Google map, then the footer.
 */
@OptIn(InternalComposeApi::class)
class SpotMapContent(
    val context: Context,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
    val mapMode: Boolean,
    val cameraState: CameraPositionState,
    val myLocationEnabled: Boolean,
    val spots: MutableState<List<SavedSpotEntity>>,
    val onSelect: Function1<String, Unit>,
    val tileStyle: MapTileStyle,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // When the caller gave no information about padding (the bits masked by 6 are zero), the
        // composer compares it with the previous value and sets 4 for changed or 2 for unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Worked case: changed = 0x10 with equal padding gives dirty 0x12 = 18 and may skip;
        // changed padding gives 0x14, masked to 16, so the column is recomposed. With changed = 0,
        // dirty can only reach 2 or 4, so the body always runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This fillMaxSize modifier is reused below as the base for the rounded list box and
            // the map.
            val fillMaxSize = Modifier.fillMaxSize()
            // Outer column node
            val modifier = fillMaxSize.padding(padding).navigationBarsPadding()
            val measurePolicy = LayoutBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            // One factory and one updater serve all three nodes; each set goes to the node most
            // recently started, so every group of sets must follow its own startReusableNode.
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // Wrapping the optional card in its own group keeps the slots of the box and footer in
            // place whether or not the card is emitted.
            composer.startReplaceGroup(911231530)
            // The card appears only while hasLocationPermission returns false during this composition.
            if (!hasLocationPermission(this.context)) {
                val cardModifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                val cardColors = cardColors(composer.consume(LocalColorScheme).secondaryContainer, composer)
                val permissions = this.permissions
                val launcher = this.permissionLauncher
                // Branch 0 of PermissionPromptCardContent is used, so the card shows that branch's
                // message and the SpotMapLambdas button label.
                LayoutBridge.card(cardModifier, null, cardColors, null, null, LayoutBridge.rememberComposableLambda(1146369784, PermissionPromptCardContent(launcher, permissions, 0), composer), composer, 196614, 26)
            }
            composer.endReplaceGroup()
            // Box node taking the remaining height
            val boxModifier = with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) }
            val topStart = Alignment.TopStart
            val boxPolicy = LayoutBridge.boxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            updater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(boxMaterialized, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance
            val spots = this.spots
            // With no spots only a centred bodyLarge message is shown; neither the list nor the
            // map is composed, so the camera state goes unused until a spot arrives.
            if (spots.value.isEmpty()) {
                composer.startReplaceGroup(-977392355)
                val text = stringResource(composer, 2131624228)
                val textModifier = with(boxScope) { Modifier.align(Alignment.Center) }
                val style = composer.consume(LocalTypography).bodyLarge
                Material3Bridge.text(text, textModifier, composer.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                composer.endReplaceGroup()
            } else {
                val mapMode = this.mapMode
                val myLocationEnabled = this.myLocationEnabled
                val onSelect = this.onSelect
                // mapMode is false when SavedSpotsMap found the Google Maps key unusable for the
                // chosen provider, and then the marker list drawn with tileStyle is shown.
                if (!mapMode) {
                    composer.startReplaceGroup(-976963997)
                    // Rounded box holding the marker list
                    val listModifier = fillMaxSize.clip(RoundedCornerShape(8.dp))
                    val listPolicy = LayoutBridge.boxMeasurePolicy(topStart, false)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocalMap = composer.currentCompositionLocalMap
                    val listMaterialized = composer.materialize(listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updater.set(listPolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(listLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(listKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.set(listMaterialized, ComposeUiNode.SetModifier)
                    // Each saved spot becomes an OsmMarkerData of its id, latitude, longitude and
                    // label; the list is rebuilt on every composition of this branch.
                    val markers = spots.value.map { entity ->
                        OsmMarkerData(entity.id, entity.latitude, entity.longitude, entity.label)
                    }
                    // onSelect is passed on so a marker tap reaches the onOpenSpot callback given
                    // to SavedSpotsMap; myLocationEnabled and tileStyle come straight from the
                    // constructor.
                    markerList(markers, Modifier.fillMaxSize(), 12.0, onSelect, true, myLocationEnabled, this.tileStyle, composer, 48)
                    // Closes the rounded list box; the weighted box is closed after the if-else,
                    // and the outer column after the footer.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-975814672)
                    val mapModifier = fillMaxSize.clip(RoundedCornerShape(8.dp))
                    // Both the my-location layer and its button follow myLocationEnabled, which
                    // SavedSpotsMap takes from hasLocationPermission at composition time.
                    val properties = MapProperties(isMyLocationEnabled = myLocationEnabled)
                    val uiSettings = MapUiSettings(compassEnabled = true, myLocationButtonEnabled = myLocationEnabled, zoomControlsEnabled = true)
                    // SpotMarkers receives the MutableState holder rather than the list, so the
                    // markers read its current value when they compose.
                    val mapContent = LayoutBridge.rememberComposableLambda(103624716, SpotMarkers(spots, onSelect), composer)
                    // Stability bits of the camera state, properties and UI settings arguments
                    val changedFlags = (0 shl 6) or (0 shl 15) or (0 shl 21)
                    LayoutBridge.googleMap(mapModifier, false, this.cameraState, null, null, properties, null, uiSettings, null, null, null, null, null, null, null, null, null, mapContent, composer, changedFlags, 12582912, 130906)
                    composer.endReplaceGroup()
                }
            }
            composer.endNode()
            // The footer is emitted after the box inside the outer column, so it sits below the
            // map or list at full width.
            LayoutBridge.appFooter(Modifier.fillMaxWidth(), composer, 6)
            composer.endNode()
        }
    }
}

/**
 * The "map_overview" route: every saved spot on one map (Google when its key is usable, else the
 * osmdroid tiles of the chosen provider) under a top bar with back; tapping a marker opens the spot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedSpotsMap(viewModel: MainViewModel, onBack: () -> Unit, onOpenSpot: (String) -> Unit) {
    val context = LocalContext.current
    val spots by viewModel.spots.collectAsStateWithLifecycle()
    // The remembered holder is one instance for the life of this composable and is overwritten
    // with the latest list on each recomposition, so the camera initializer, SpotMapContent and
    // SpotMarkers all share the same state object.
    val spotsState = remember { mutableStateOf<List<SavedSpotEntity>>(emptyList()) }
    spotsState.value = spots
    val provider by viewModel.mapStyleState.collectAsStateWithLifecycle()
    // The key is read once per context; a null key is turned into an empty string before the
    // usability check.
    val mapsApiKey = remember(context) { readMapsApiKey(context) }
    // A new array is built on each composition, so PermissionPromptCardContent's identity check
    // sees a different instance each time and recreates its click handler.
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // The permission result is ignored here; the card and the my-location flags follow
    // hasLocationPermission on the next composition.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    // The initializer receives the spots holder after it has been set to the first collected list,
    // and it runs when the camera state is created.
    val cameraState = rememberCameraPositionState(init = StateUpdateHandler(11, spotsState as MutableState<Any?>) as CameraPositionState.() -> Unit)
    // Scaffold passes its inner padding to SpotMapContent, whose invoke applies it to the outer
    // column before navigationBarsPadding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(com.zalbetec.app.R.string.content_description_map)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
        content = SpotMapContent(
            context, launcher, permissions, SpotMigrations.isGoogleMapsKeyUsable(provider, mapsApiKey.orEmpty()),
            cameraState, hasLocationPermission(context), spotsState, onOpenSpot, MapTileStyle.forProvider(provider),
        ) as @Composable (PaddingValues) -> Unit,
    )
}
