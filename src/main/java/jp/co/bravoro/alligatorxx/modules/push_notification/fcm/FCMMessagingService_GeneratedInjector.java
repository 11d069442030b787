/*
 * Declares the single hook that sets an FCMMessagingService's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm;

public interface FCMMessagingService_GeneratedInjector {
  void injectFCMMessagingService(FCMMessagingService fcmMessagingService);
}
