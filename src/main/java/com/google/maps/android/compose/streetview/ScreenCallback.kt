/*
 * Implements one single-argument function object whose integer kind picks among seven behaviours:
 * a Street View lifecycle effect, navigation graph setup, two photo-selection handlers capped at
 * five photos, a single-URI import, a boolean branch that either starts location updates or shows
 * a message, and a set of lazy list items. The four Any? fields carry the state each kind needs
 * and are cast back only when invoke runs, so a caller must build the instance with the
 * constructor that matches the kind it wants. Nothing is computed at construction, and each call
 * reads the fields afresh.
 */
package com.google.maps.android.compose.streetview

import androidx.compose.material3.SnackbarHostState

import kotlin.jvm.functions.Function1

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.google.android.gms.maps.StreetViewPanoramaView

import java.io.File

import navigation.RouteScreen
import navigation.RouteScreenWithArg
import navigation.composableRoute
import navigation.lazyItem

import app.spot.ui.CopyUrisToPendingFiles
import screens.ImportUriTask
import screens.LeadingRowItem
import app.spot.ui.ShowLocationUnavailableCoroutine
import app.spot.ui.ComposableSlotRenderer
import screens.SearchProgressItem

import app.location.MainViewModel

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Single-argument callback shared by several screens; [kind] selects which behaviour runs.
 */
class ScreenCallback private constructor(
    val kind: Int,
    val holder: Any?,
    val context: Any?,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind and casts both the argument and the stored fields to the types that kind
     * expects, so a mismatched argument or constructor fails with ClassCastException at call time.
     * Every kind returns Unit except kind 0, which returns the Street View effect's own result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                // The effect scope is passed through with the view, state, lifecycle and context,
                // and the returned value goes back to the caller unchanged.
                return streetViewLifecycleEffect(
                    target as StreetViewPanoramaView,
                    holder as MutableState<*>,
                    extra as Lifecycle,
                    context as Context,
                    scope,
                )
            }
            1 -> {
                val builder = p1 as NavGraphBuilder
                val viewModel = target as MainViewModel
                val navController = extra as NavHostController
                // The first three routes share the view model and navigation controller and differ
                // only in the RouteScreen selector.
                composableRoute(builder, "list", null, null, composableLambdaInstance(2032792570, true, RouteScreen(viewModel, navController, 0)), 254)
                composableRoute(builder, "create_spot", null, null, composableLambdaInstance(-618375503, true, RouteScreen(viewModel, navController, 1)), 254)
                composableRoute(builder, "map_overview", null, null, composableLambdaInstance(599904114, true, RouteScreen(viewModel, navController, 2)), 254)
                composableRoute(
                    builder,
                    "settings",
                    null,
                    null,
                    composableLambdaInstance(1818183731, true, RouteScreenWithArg(viewModel, navController, holder, 0)),
                    254,
                )
                // The detail route declares a string spotId argument and uses the same placeholder
                // in its deep link pattern, so in-app navigation and an external link fill the
                // same argument.
                val arguments = listOf(navArgument("spotId") { type = NavType.StringType })
                val deepLinks = listOf(NavDeepLink("zalbetec://spot/{spotId}"))
                // The detail screen receives the stored context, whereas the settings screen above
                // receives the holder state.
                val appContext = this.context as Context
                composableRoute(
                    builder,
                    "detail/{spotId}",
                    arguments,
                    deepLinks,
                    composableLambdaInstance(-1258503948, true, RouteScreenWithArg(viewModel, navController, appContext, 1)),
                    248,
                )
                return Unit
            }
            2 -> {
                val uris = p1 as List<*>
                if (!uris.isEmpty()) {
                    // An existing photo file takes one of the five slots
                    val existing = if ((extra as MutableIntState).intValue >= 0 && (target as File).exists() && target.length() > 0L) 1 else 0
                    val remaining = 5 - existing
                    // With an existing photo the limit is 4, without one it is 5; the clamp keeps
                    // take() from receiving a negative count.
                    val limit = if (remaining >= 0) remaining else 0
                    val context = this.context as Context
                    val applicationContext = context.applicationContext
                    @Suppress("UNCHECKED_CAST")
                    val copied = runBlocking(Dispatchers.IO) { CopyUrisToPendingFiles(uris as List<Uri>, applicationContext)() }
                    val selected = holder as MutableState<Any?>
                    val current = selected.value as Collection<*>
                    // New copies come first, then current selections; toMutableSet drops
                    // duplicates while keeping first-seen order, so the cap drops older selections
                    // first. Example: 3 copied and 2 current with limit 4 give 5 distinct entries,
                    // 4 are kept and the toast is shown.
                    val merged = copied.plus(current).toMutableSet().toList()
                    val kept = merged.take(limit)
                    if (merged.size > kept.size) {
                        // The toast is shown whenever any entry was dropped, with 5 formatted into
                        // the message.
                        Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                    }
                    selected.value = kept
                }
                return Unit
            }
            3 -> {
                // A null URI leaves all state untouched and the call just returns Unit.
                val uri = p1 as Uri?
                if (uri != null) {
                    val viewModel = extra as MainViewModel
                    val state = holder as MutableState<*>
                    val context = this.context as Context
                    // The task is launched in the stored coroutine scope, so it runs after invoke
                    // returns and is cancelled along with that scope.
                    val task = ImportUriTask(context, uri, viewModel, state)
                    (target as CoroutineScope).launch { task(this) }
                }
                return Unit
            }
            4 -> {
                // True starts location updates on the view model; false launches the
                // unavailable-location message in the stored scope, so invoke returns without
                // waiting for it.
                if (p1 as Boolean) {
                    (target as MainViewModel).startLocationUpdates()
                } else {
                    val context = this.context as Context
                    val messageHost = extra as SnackbarHostState
                    (holder as CoroutineScope).launch { ShowLocationUnavailableCoroutine(messageHost, context) }
                }
                return Unit
            }
            5 -> {
                val uris = p1 as List<*>
                if (!uris.isEmpty()) {
                    var room = 0
                    // Room is the number of free slots under the five-photo cap, clamped at zero.
                    // Example: with 3 photos and 4 new URIs, room is 2, two URIs are imported and
                    // the toast reports the limit.
                    val left = 5 - ((holder as MutableState<*>).value as List<*>).size
                    if (left >= 0) {
                        room = left
                    }
                    val context = this.context as Context
                    // When no slot is free nothing is imported and only the toast is shown.
                    if (room == 0) {
                        Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                    } else {
                        val accepted = uris.take(room)
                        if (uris.size > room) {
                            Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                        }
                        val viewModel = target as MainViewModel
                        val spotId = extra as String
                        // The import runs in the view model's scope, so it keeps going after the
                        // screen leaves composition, until the view model is cleared.
                        viewModel.viewModelScope.launch { viewModel.spotRepo.importPhotoUris(spotId, accepted as List<Uri>) }
                    }
                }
                return Unit
            }
            else -> {
                // Adds four items in order: a leading row using all four states, two slot
                // renderers bound to the second and third states, and a progress item reading the
                // first three.
                val scope = p1 as LazyListScope
                val first = holder as MutableState<*>
                val second = target as MutableState<*>
                val third = extra as MutableState<*>
                val fourth = context as MutableState<*>
                lazyItem(scope, null, composableLambdaInstance(-1952202735, true, LeadingRowItem(first, second, third, fourth)), 3)
                lazyItem(scope, null, composableLambdaInstance(-96153926, true, ComposableSlotRenderer(1, second as MutableState<Any?>)), 3)
                lazyItem(scope, null, composableLambdaInstance(-1740102695, true, ComposableSlotRenderer(2, third as MutableState<Any?>)), 3)
                lazyItem(scope, null, composableLambdaInstance(910915832, true, SearchProgressItem(first, second, third, 2)), 3)
                return Unit
            }
        }
    }

    /**
     * Any kind outside 0 to 5 falls into the else branch, so this constructor's kind 6 selects the
     * lazy list items.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
    ) : this(
        6,
        holder = firstState,
        context = fourthState,
        target = secondState,
        extra = thirdState,
    )

    /**
     * Kind 5: the photos state holds the current list, whose size limits how many new URIs are
     * imported for spotId.
     */
    constructor(
        context: Context,
        viewModel: MainViewModel,
        spotId: String,
        photos: MutableState<*>,
    ) : this(
        5,
        holder = photos,
        context = context,
        target = viewModel,
        extra = spotId,
    )

    /**
     * Kind 1: builds the navigation graph, with legalDoc going to the settings route and context
     * to the detail route.
     */
    constructor(
        mainViewModel: MainViewModel,
        navController: NavHostController,
        legalDoc: MutableState<*>,
        context: Context,
    ) : this(
        1,
        holder = legalDoc,
        context = context,
        target = mainViewModel,
        extra = navController,
    )

    /**
     * Takes kind directly; it differs from the next constructor only in parameter order and in
     * requiring holder to be a MutableState, which keeps the two overloads apart.
     */
    constructor(
        target: Any?,
        context: Context,
        extra: Any?,
        holder: MutableState<*>,
        kind: Int,
    ) : this(
        kind,
        holder = holder,
        context = context,
        target = target,
        extra = extra,
    )

    constructor(
        target: Any?,
        holder: Any?,
        extra: Any?,
        context: Context,
        kind: Int,
    ) : this(
        kind,
        holder = holder,
        context = context,
        target = target,
        extra = extra,
    )
}
