/*
 * Declares the single call that injects dependencies into a PhoneNumberVerificationFragment.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

public interface PhoneNumberVerificationFragment_GeneratedInjector {
  void injectPhoneNumberVerificationFragment(
      PhoneNumberVerificationFragment phoneNumberVerificationFragment);
}
