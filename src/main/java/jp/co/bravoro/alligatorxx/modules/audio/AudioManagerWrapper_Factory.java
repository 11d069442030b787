/*
 * Dagger factory that builds an AudioManagerWrapper around an AudioManager obtained from a
 * Provider.
 */
package jp.co.bravoro.alligatorxx.modules.audio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioManagerWrapper_Factory implements Factory<AudioManagerWrapper> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioManagerWrapper_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioManagerWrapper get() {
    // Pulls a value from the provider on every call and passes it to the constructor inside
    // newInstance, so each get() returns a new wrapper.
    return newInstance(audioManagerProvider.get());
  }

  public static AudioManagerWrapper_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioManagerWrapper_Factory(audioManagerProvider);
  }

  public static AudioManagerWrapper newInstance(AudioManager audioManager) {
    return new AudioManagerWrapper(audioManager);
  }
}
