/*
 * Exposes KeyModule.provide as a Boolean Factory. Because provide takes no inputs, create returns
 * one shared instance for every caller.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation;

import dagger.internal.Factory;

public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the singleton until create first reads it, relying on the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
