/*
 * Declares the method that injects dependencies into a BootstrapFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui;

public interface BootstrapFragment_GeneratedInjector {
  void injectBootstrapFragment(BootstrapFragment bootstrapFragment);
}
