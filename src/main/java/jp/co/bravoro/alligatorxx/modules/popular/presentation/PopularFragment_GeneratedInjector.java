/*
 * Declares the entry point through which a PopularFragment has its dependencies injected.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation;

public interface PopularFragment_GeneratedInjector {
  void injectPopularFragment(PopularFragment popularFragment);
}
