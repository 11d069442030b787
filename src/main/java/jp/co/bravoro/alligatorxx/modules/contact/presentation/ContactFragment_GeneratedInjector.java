/*
 * Declares the single entry point Hilt uses to inject a ContactFragment.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
