/*
 * Supplies the constant true from KeyModule.provide as a Dagger Factory of Boolean, using one
 * shared stateless instance.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation;

import dagger.internal.Factory;

public final class EventAppealFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventAppealFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns the same instance, which the holder class builds the first time it
    // is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventAppealFollowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventAppealFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventAppealFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
