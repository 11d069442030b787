/*
 * Declares the entry through which PasswordChangeConfirmFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

public interface PasswordChangeConfirmFragment_GeneratedInjector {
  void injectPasswordChangeConfirmFragment(
      PasswordChangeConfirmFragment passwordChangeConfirmFragment);
}
