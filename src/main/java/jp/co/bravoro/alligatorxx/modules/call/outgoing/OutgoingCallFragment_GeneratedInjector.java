package jp.co.bravoro.alligatorxx.modules.call.outgoing;

/**
 * Declares the one method Hilt uses to inject an OutgoingCallFragment's members.
 */
public interface OutgoingCallFragment_GeneratedInjector {
  void injectOutgoingCallFragment(OutgoingCallFragment outgoingCallFragment);
}
