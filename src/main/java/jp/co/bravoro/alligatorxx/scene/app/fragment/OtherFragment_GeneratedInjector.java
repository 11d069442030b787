/*
 * Declares one void method, injectOtherFragment, taking an OtherFragment.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

public interface OtherFragment_GeneratedInjector {
  void injectOtherFragment(
      OtherFragment fragment);
}
