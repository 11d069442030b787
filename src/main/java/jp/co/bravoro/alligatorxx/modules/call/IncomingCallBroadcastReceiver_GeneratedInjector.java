/*
 * Declares the method a component calls to inject an IncomingCallBroadcastReceiver.
 */
package jp.co.bravoro.alligatorxx.modules.call;

public interface IncomingCallBroadcastReceiver_GeneratedInjector {
  void injectIncomingCallBroadcastReceiver(
      IncomingCallBroadcastReceiver incomingCallBroadcastReceiver);
}
