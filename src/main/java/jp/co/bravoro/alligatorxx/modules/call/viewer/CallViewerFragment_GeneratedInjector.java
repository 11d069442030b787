/*
 * Declares one method through which a CallViewerFragment instance is injected.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

public interface CallViewerFragment_GeneratedInjector {
  void injectCallViewerFragment(CallViewerFragment callViewerFragment);
}
