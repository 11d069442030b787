/*
 * Supplies KeyModule's constant true through a single shared factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation;

import dagger.internal.Factory;

public final class MatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean to satisfy Factory.
    return provide();
  }

  public static MatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on the first call, so every later call returns that same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
