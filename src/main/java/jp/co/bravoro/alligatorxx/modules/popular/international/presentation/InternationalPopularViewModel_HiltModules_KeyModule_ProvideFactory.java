/*
 * Exposes KeyModule's true marker for InternationalPopularViewModel as a Factory<Boolean>, with
 * create always returning one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation;

import dagger.internal.Factory;

public final class InternationalPopularViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InternationalPopularViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InternationalPopularViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, so the lone instance is built
   * lazily, and class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final InternationalPopularViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InternationalPopularViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
