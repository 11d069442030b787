/*
 * Exposes KeyModule's key-set entry as a Factory. The factory holds no state, so one shared
 * instance serves every caller of create().
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation;

import dagger.internal.Factory;

public final class NotificationCountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationCountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationCountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it. JVM class
   * initialisation ensures that this happens once.
   */
  private static final class InstanceHolder {
    private static final NotificationCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
