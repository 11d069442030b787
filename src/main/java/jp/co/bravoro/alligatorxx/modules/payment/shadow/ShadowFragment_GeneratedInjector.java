/*
 * Declares the call that injects dependencies into a ShadowFragment.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

public interface ShadowFragment_GeneratedInjector {
  void injectShadowFragment(ShadowFragment shadowFragment);
}
