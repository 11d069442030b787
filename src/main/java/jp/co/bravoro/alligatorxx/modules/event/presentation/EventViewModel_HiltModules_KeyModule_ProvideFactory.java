/*
 * Exposes KeyModule's key-set value to Dagger as a Boolean, using one lazily created factory.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation;

import dagger.internal.Factory;

public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same instance is returned on every call; the JVM creates it when the holder class is
    // first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
