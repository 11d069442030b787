/*
 * Declares the single hook through which an OtherFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

public interface OtherFragment_GeneratedInjector {
  void injectOtherFragment(OtherFragment otherFragment);
}
