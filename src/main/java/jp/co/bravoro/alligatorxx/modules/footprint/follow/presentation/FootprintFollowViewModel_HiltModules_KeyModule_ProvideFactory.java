/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, and every get() returns true. create() always
 * returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation;

import dagger.internal.Factory;

public final class FootprintFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FootprintFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FootprintFollowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so the shared instance is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FootprintFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FootprintFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
