/*
 * Declares the method Hilt calls to inject dependencies into a RegistrationProfileFragment.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui;

public interface RegistrationProfileFragment_GeneratedInjector {
  void injectRegistrationProfileFragment(RegistrationProfileFragment registrationProfileFragment);
}
