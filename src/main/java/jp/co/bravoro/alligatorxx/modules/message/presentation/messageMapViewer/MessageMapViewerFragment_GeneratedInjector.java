/*
 * Declares the entry point that injects the members of a MessageMapViewerFragment.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer;

public interface MessageMapViewerFragment_GeneratedInjector {
  void injectMessageMapViewerFragment(MessageMapViewerFragment messageMapViewerFragment);
}
