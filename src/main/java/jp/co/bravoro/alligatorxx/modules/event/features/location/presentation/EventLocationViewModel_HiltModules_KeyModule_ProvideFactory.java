/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. get boxes the result of the
 * static provide, which forwards to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation;

import dagger.internal.Factory;

public final class EventLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first initialized, on the first
   * create call. Every later create returns that same stateless object.
   */
  private static final class InstanceHolder {
    private static final EventLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
