/*
 * Declares the single hook that injects members into an IncomingCallFragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

public interface IncomingCallFragment_GeneratedInjector {
  void injectIncomingCallFragment(IncomingCallFragment incomingCallFragment);
}
