/*
 * Declares the hook through which a NotificationSettingFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation;

public interface NotificationSettingFragment_GeneratedInjector {
  void injectNotificationSettingFragment(NotificationSettingFragment notificationSettingFragment);
}
