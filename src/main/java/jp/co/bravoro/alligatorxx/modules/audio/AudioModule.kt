/*
 * Supplies the system AudioManager to Dagger and builds the wrapper from it; the wrapper
 * provider's parameter is filled from the first provider.
 */
package jp.co.bravoro.alligatorxx.modules.audio

import android.content.Context
import android.media.AudioManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Audio routing for calls: the system AudioManager and its wrapper.
 */
@Module
class AudioModule {

    @Provides
    fun provideAudioManager(@ApplicationContext applicationContext: Context): AudioManager {
        // The cast fails if the service lookup returns null.
        return applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    fun provideAudioManagerWrapper(audioManager: AudioManager): AudioManagerWrapper {
        return AudioManagerWrapper(audioManager)
    }
}
