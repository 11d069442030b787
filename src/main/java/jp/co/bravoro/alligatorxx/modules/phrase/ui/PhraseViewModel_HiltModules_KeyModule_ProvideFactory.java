/*
 * Exposes KeyModule.provide as a Dagger factory; create always returns one shared instance, and
 * get() boxes the constant true from provide.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui;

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

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final PhraseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhraseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
