/*
 * Exposes KeyModule.provide as a stateless factory, so one shared instance is enough, and create()
 * always returns that instance.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation;

import dagger.internal.Factory;

public final class DomesticPopularViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DomesticPopularViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DomesticPopularViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so JVM class initialisation creates the
   * single instance lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DomesticPopularViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DomesticPopularViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
