/*
 * Declares the hook through which LoginFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
