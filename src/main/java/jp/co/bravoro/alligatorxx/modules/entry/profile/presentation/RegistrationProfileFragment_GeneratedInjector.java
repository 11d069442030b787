/*
 * Declares the hook that fills a RegistrationProfileFragment's injected members.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation;

public interface RegistrationProfileFragment_GeneratedInjector {
  void injectRegistrationProfileFragment(RegistrationProfileFragment registrationProfileFragment);
}
