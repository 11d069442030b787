/*
 * Declares the method that injects dependencies into a LoginFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
