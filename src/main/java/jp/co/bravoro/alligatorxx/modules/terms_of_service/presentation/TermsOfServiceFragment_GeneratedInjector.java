/*
 * Declares the hook that injects dependencies into a given TermsOfServiceFragment.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation;

public interface TermsOfServiceFragment_GeneratedInjector {
  void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment);
}
