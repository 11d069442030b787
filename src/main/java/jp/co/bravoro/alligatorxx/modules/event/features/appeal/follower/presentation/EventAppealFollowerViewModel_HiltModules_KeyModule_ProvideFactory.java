/*
 * Gives the KeyModule marker to Dagger through the Factory interface, using one shared stateless
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation;

import dagger.internal.Factory;

public final class EventAppealFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventAppealFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first create() call, so INSTANCE is built once, and
    // JVM class initialisation makes this safe across threads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so the marker value is defined in one place.
   */
  public static boolean provide() {
    return EventAppealFollowerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventAppealFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventAppealFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
