/*
 * Click handler whose kind picks one of four actions: toggle a saved spot's favorite flag,
 * duplicate a spot, check a typed minute count, or move the map camera. Each constructor stores
 * its values in the same six generic fields, whose meaning depends on kind, and invoke casts them
 * back in each branch. Kinds 0 and 1 launch on the view model's scope, while kinds 2 and 3 launch
 * on the supplied scope.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import com.google.maps.android.compose.CameraPositionState
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.location.MainViewModel
import app.location.SaveFavoriteCoroutine
import app.location.DuplicateSpotCoroutine
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState

// Click actions for the spot screens; kind selects the action.
class SpotAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
    private val handle: Any?,
    private val state: Any?,
    private val value: Any?
) : Function0<Unit> {
    /**
     * Fields are reused per kind; for kind 2, target holds the scope, argument the minutes
     * callback, handle the context, state the minute text and value the message sender.
     */
    constructor(coroutineScope: CoroutineScope, onMinutes: (Int) -> Unit, minuteState: MutableState<String>, messageSender: SnackbarHostState, context: Context) : this(2, coroutineScope, onMinutes, context, minuteState, messageSender)
    /**
     * Kind 3 stores the view model in target, the scope in argument, the launcher in handle, the
     * camera state in state and the context in value.
     */
    constructor(coroutineScope: CoroutineScope, context: Context, permissionLauncher: ManagedActivityResultLauncher<String, Boolean>, viewModel: MainViewModel, cameraState: CameraPositionState) : this(3, viewModel, coroutineScope, permissionLauncher, cameraState, context)
    /**
     * The caller supplies kind, which must be 0 or 1. For kind 0, spot must be the
     * SavedSpotEntity, and for kind 1 it must be a String callback, because invoke casts value
     * that way.
     */
    constructor(viewModel: MainViewModel, id: String?, spot: Any?, haptics: HapticFeedback, isSuccess: MutableState<Boolean>, kind: Int) : this(kind, viewModel, id, haptics, isSuccess, spot)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // The stored flag is the opposite of the captured spot's isFavorite, so each click
                // toggles it.
                val newStar = !((value as SavedSpotEntity).isFavorite)
                val id = argument as String
                val viewModel = target as MainViewModel
                viewModel.viewModelScope.launch(block = SaveFavoriteCoroutine(viewModel, id, newStar))
                // The haptic fires right after the launch without waiting for the save. The
                // boolean state is only read here.
                if ((state as MutableState<Boolean>).value) {
                    (handle as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }
            1 -> {
                val viewModel = target as MainViewModel
                val id = argument as String
                viewModel.viewModelScope.launch(block = DuplicateSpotCoroutine(viewModel, id, value as Function1<String, Unit>))
                if ((state as MutableState<Boolean>).value) {
                    (handle as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            2 -> {
                // toIntOrNull turns empty or non-numeric text into null, and only 1 to 720
                // inclusive is accepted. For example, "30" calls onMinutes(30), while "0", "721"
                // and "abc" show the range message instead.
                val minutes = (state as MutableState<String>).value.toIntOrNull()
                if (minutes != null && minutes in 1..720) {
                    (argument as Function1<Any?, Unit>).invoke(minutes)
                } else {
                    // Rejected input shows its snackbar from a launched coroutine, so invoke
                    // itself never suspends.
                    val ctx = handle as Context
                    val messageSender = value as SnackbarHostState
                    (target as CoroutineScope).launch { ShowMinutesRangeSnackbar(messageSender, ctx)() }
                }
            }
            else -> {
                val ctx = value as Context
                val viewModel = target as MainViewModel
                val cameraState = state as CameraPositionState
                val registry = handle as ManagedActivityResultLauncher<String, Boolean>
                (argument as CoroutineScope).launch { MoveCameraToLocation(ctx, registry, viewModel, cameraState)() }
            }
        }
    }
}
