package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.status.UiSound
import com.zalbetec.app.R
import java.util.concurrent.ConcurrentHashMap

/**
 * The three UI feedback sounds, loaded once into a SoundPool. A sound can only be played after its
 * load has completed, so playSound checks loadedSounds first.
 */
class UiSoundPlayer(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()

    val loadedSounds: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    init {
        soundPool.setOnLoadCompleteListener { _, soundId, status -> if (status == 0) loadedSounds.add(soundId) }
    }

    val soundIds: Map<UiSound, Int> = mapOf(
        UiSound.Tap to soundPool.load(context, R.raw.ui_tap, 1),
        UiSound.Success to soundPool.load(context, R.raw.ui_success, 1),
        UiSound.Set to soundPool.load(context, R.raw.ui_set, 1),
    )
}
