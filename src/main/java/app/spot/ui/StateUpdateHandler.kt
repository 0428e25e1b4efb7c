/*
 * Applies one incoming value to a single MutableState, with kind choosing how. Most kinds store a
 * String or Boolean as given, some cap the text length or keep only digits, and two flip a stored
 * Boolean. Kind 11 moves a map camera based on the list held in the state. Kind 13 only reads the
 * state and returns whether a spot's label matches it; every other kind returns Unit. Kinds 0, 1,
 * 4, 5 and any unlisted kind behave the same, and a value of the wrong type throws at its cast.
 */
package app.spot.ui

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.zalbetec.app.data.SavedSpotEntity

class StateUpdateHandler(val kind: Int, val state: androidx.compose.runtime.MutableState<Any?>) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val text = value as String
                state.value = text
                return Unit
            }
            1 -> {
                val text = value as String
                state.value = text
                return Unit
            }
            2 -> {
                val flag = value as Boolean
                state.value = flag
                return Unit
            }
            3 -> {
                val flag = value as Boolean
                state.value = flag
                return Unit
            }
            4 -> {
                val text = value as String
                state.value = text
                return Unit
            }
            5 -> {
                val text = value as String
                state.value = text
                return Unit
            }
            6 -> {
                // The value is cast to Boolean but not used. The stored Boolean is always flipped,
                // so true becomes false even if true was passed. Kind 12 does the same.
                value as Boolean
                state.value = !(state.value as Boolean)
                return Unit
            }
            7 -> {
                val text = value as String
                // For example, a 75-character input keeps its first 60 characters, while shorter
                // input is stored unchanged.
                state.value = text.take(60)
                return Unit
            }
            8 -> {
                val text = value as String
                state.value = text.take(220)
                return Unit
            }
            9 -> {
                // Keep only digits, at most three of them
                val text = value as String
                val stringBuilder = StringBuilder()
                val length = text.length
                for (i in 0 until length) {
                    val ch = text[i]
                    // Character.isDigit also accepts non-ASCII digits. For example, "a1b2c3d4"
                    // collects "1234", and take(3) stores "123".
                    if (Character.isDigit(ch)) {
                        stringBuilder.append(ch)
                    }
                }
                val digits = stringBuilder.toString()
                state.value = digits.take(3)
                return Unit
            }
            10 -> {
                val flag = value as Boolean
                state.value = flag
                return Unit
            }
            11 -> {
                val cameraState = value as CameraPositionState
                // The state must hold a List whose first element, if there is one, is a
                // SavedSpotEntity. An empty list gives null, which selects the (0, 0) view at zoom
                // 2 instead of zoom 12 on the spot. Only cameraState is written.
                val savedSpotEntity = (state.value as List<*>).firstOrNull() as SavedSpotEntity?
                val position: CameraPosition
                if (savedSpotEntity != null) {
                    position = CameraPosition.fromLatLngZoom(LatLng(savedSpotEntity.latitude, savedSpotEntity.longitude), 12.0f)
                } else {
                    position = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2.0f)
                }
                cameraState.position = position
                return Unit
            }
            12 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
                return Unit
            }
            13 -> {
                val savedSpotEntity = value as SavedSpotEntity
                val query = state.value as String
                // The match ignores case, so the query "park" matches the label "Beach Parking"
                // and the result is true.
                return savedSpotEntity.label.contains(query, true)
            }
            else -> {
                val text = value as String
                state.value = text
                return Unit
            }
        }
    }
}
