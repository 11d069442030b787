package jp.co.bravoro.alligatorxx.modules.call.incoming;

/**
 * Declares the one method Hilt uses to inject an IncomingCallFragment's members.
 */
public interface IncomingCallFragment_GeneratedInjector {
  void injectIncomingCallFragment(IncomingCallFragment incomingCallFragment);
}
