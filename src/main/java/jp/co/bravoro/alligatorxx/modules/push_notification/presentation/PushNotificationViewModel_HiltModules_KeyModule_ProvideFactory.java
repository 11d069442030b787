/*
 * Serves KeyModule.provide() as a Dagger factory. The factory has no state, so create() hands back
 * one shared instance held in a lazily initialised holder class.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.presentation;

import dagger.internal.Factory;

public final class PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PushNotificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder. Java's class-initialisation rules also make that
     * one-time creation thread-safe.
     */
    private static final PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
