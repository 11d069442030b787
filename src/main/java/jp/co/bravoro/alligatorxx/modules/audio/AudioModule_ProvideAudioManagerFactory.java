/*
 * Dagger factory that obtains an AudioManager by calling AudioModule.provideAudioManager with the
 * application Context taken from its provider.
 */
package jp.co.bravoro.alligatorxx.modules.audio;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AudioModule module;

  private final Provider<Context> applicationContextProvider;

  public AudioModule_ProvideAudioManagerFactory(AudioModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AudioManager get() {
    // The context is fetched from its provider on each call; the module is the instance that was
    // passed in at creation.
    return provideAudioManager(module, applicationContextProvider.get());
  }

  public static AudioModule_ProvideAudioManagerFactory create(AudioModule module,
      Provider<Context> applicationContextProvider) {
    return new AudioModule_ProvideAudioManagerFactory(module, applicationContextProvider);
  }

  public static AudioManager provideAudioManager(AudioModule instance,
      Context applicationContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AudioManager never reaches whoever asked for one.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(applicationContext));
  }
}
