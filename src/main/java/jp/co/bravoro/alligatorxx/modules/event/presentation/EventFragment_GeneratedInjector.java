/*
 * Declares the member-injection method Hilt implements to populate an EventFragment.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation;

public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
