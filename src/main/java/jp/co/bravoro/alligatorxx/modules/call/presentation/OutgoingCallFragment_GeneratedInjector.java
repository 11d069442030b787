/*
 * Declares the single hook that injects members into an OutgoingCallFragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

public interface OutgoingCallFragment_GeneratedInjector {
  void injectOutgoingCallFragment(OutgoingCallFragment outgoingCallFragment);
}
