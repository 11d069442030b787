/*
 * Declares the method Hilt uses to inject dependencies into an AccountChangeFragment.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation;

public interface AccountChangeFragment_GeneratedInjector {
  void injectAccountChangeFragment(AccountChangeFragment accountChangeFragment);
}
