package jp.co.bravoro.alligatorxx.modules.call.dialog;

/**
 * Declares the single method through which Hilt injects members into a
 * SelectCallOptionDialogFragment.
 */
public interface SelectCallOptionDialogFragment_GeneratedInjector {
  void injectSelectCallOptionDialogFragment(
      SelectCallOptionDialogFragment selectCallOptionDialogFragment);
}
