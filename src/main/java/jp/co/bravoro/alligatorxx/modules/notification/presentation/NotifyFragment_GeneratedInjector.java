/*
 * Declares the hook through which a component injects a NotifyFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation;

public interface NotifyFragment_GeneratedInjector {
  void injectNotifyFragment(NotifyFragment notifyFragment);
}
