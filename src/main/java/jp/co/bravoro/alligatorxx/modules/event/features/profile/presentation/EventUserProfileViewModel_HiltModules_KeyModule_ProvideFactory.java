/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. get boxes the static provide
 * result, which forwards to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation;

import dagger.internal.Factory;

public final class EventUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventUserProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on first initialization of this nested class, triggered by
   * create. All later create calls return that same stateless instance.
   */
  private static final class InstanceHolder {
    private static final EventUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
