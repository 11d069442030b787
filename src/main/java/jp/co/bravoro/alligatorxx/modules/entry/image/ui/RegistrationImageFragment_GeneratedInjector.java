/*
 * Injection hook that fills the members of a given RegistrationImageFragment.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui;

public interface RegistrationImageFragment_GeneratedInjector {
  void injectRegistrationImageFragment(RegistrationImageFragment registrationImageFragment);
}
