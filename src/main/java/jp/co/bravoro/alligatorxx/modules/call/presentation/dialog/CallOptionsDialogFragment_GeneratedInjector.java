/*
 * Declares the single method through which a CallOptionsDialogFragment receives its injected
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog;

public interface CallOptionsDialogFragment_GeneratedInjector {
  void injectCallOptionsDialogFragment(CallOptionsDialogFragment callOptionsDialogFragment);
}
