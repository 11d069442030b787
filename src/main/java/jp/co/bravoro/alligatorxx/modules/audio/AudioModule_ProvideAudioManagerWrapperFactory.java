/*
 * Dagger factory that obtains an AudioManagerWrapper by passing an AudioManager from its provider
 * to AudioModule.provideAudioManagerWrapper.
 */
package jp.co.bravoro.alligatorxx.modules.audio;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioManagerWrapperFactory implements Factory<AudioManagerWrapper> {
  private final AudioModule module;

  private final Provider<AudioManager> audioManagerProvider;

  public AudioModule_ProvideAudioManagerWrapperFactory(AudioModule module,
      Provider<AudioManager> audioManagerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioManagerWrapper get() {
    // The AudioManager is resolved from its provider on every call; whether it is the same object
    // each time depends on how that provider is scoped.
    return provideAudioManagerWrapper(module, audioManagerProvider.get());
  }

  public static AudioModule_ProvideAudioManagerWrapperFactory create(AudioModule module,
      Provider<AudioManager> audioManagerProvider) {
    return new AudioModule_ProvideAudioManagerWrapperFactory(module, audioManagerProvider);
  }

  public static AudioManagerWrapper provideAudioManagerWrapper(AudioModule instance,
      AudioManager audioManager) {
    // A null returned by the module method triggers a NullPointerException from
    // checkNotNullFromProvides instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManagerWrapper(audioManager));
  }
}
