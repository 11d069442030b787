/*
 * Declares one void method, injectNotificationFragment, taking a NotificationFragment.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(
      NotificationFragment fragment);
}
