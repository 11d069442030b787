/*
 * The Hilt component implements this; Hilt_ContactFragment.inject calls it once.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
