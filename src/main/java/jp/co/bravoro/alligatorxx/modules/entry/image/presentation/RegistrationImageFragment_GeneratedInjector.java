/*
 * Declares the single method through which a RegistrationImageFragment receives its injected
 * members.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation;

public interface RegistrationImageFragment_GeneratedInjector {
  void injectRegistrationImageFragment(RegistrationImageFragment registrationImageFragment);
}
