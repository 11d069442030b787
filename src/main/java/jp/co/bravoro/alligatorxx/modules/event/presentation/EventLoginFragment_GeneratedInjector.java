/*
 * Declares the member-injection method Hilt implements to populate an EventLoginFragment.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation;

public interface EventLoginFragment_GeneratedInjector {
  void injectEventLoginFragment(EventLoginFragment eventLoginFragment);
}
