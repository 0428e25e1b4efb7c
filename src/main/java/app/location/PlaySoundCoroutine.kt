/*
 * Plays a short UI sound when the user has UI sounds enabled.
 */
package app.location

import app.status.UiSound
import com.zalbetec.app.ZalbeTecApp
import kotlinx.coroutines.flow.first

/**
 * A null or false setting, or an unmapped or unloaded sound, skips playback; any error is captured
 * in the returned Result.
 */
suspend fun MainViewModel.playSound(app: ZalbeTecApp, sound: UiSound) = runCatching { if (settingsSource.uiSoundsFlow.first() != true) return@runCatching; val player = app.uiSoundPlayer; val soundId = player.soundIds[sound]; if (soundId != null && player.loadedSounds.contains(soundId)) player.soundPool.play(soundId, 0.35f, 0.35f, 1, 0, 1.0f) }
