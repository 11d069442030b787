/*
 * Declares how a PasswordChangeFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

public interface PasswordChangeFragment_GeneratedInjector {
  void injectPasswordChangeFragment(PasswordChangeFragment passwordChangeFragment);
}
