/*
 * Exposes PhraseViewModel's KeyModule marker as a Factory<Boolean> with one shared instance.
 * create returns the holder's instance, which is built when InstanceHolder is first accessed. get
 * and provide forward to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation;

import dagger.internal.Factory;

public final class PhraseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhraseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhraseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhraseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhraseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
