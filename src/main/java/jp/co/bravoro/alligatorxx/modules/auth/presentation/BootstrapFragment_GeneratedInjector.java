/*
 * Declares the hook through which BootstrapFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation;

public interface BootstrapFragment_GeneratedInjector {
  void injectBootstrapFragment(BootstrapFragment bootstrapFragment);
}
