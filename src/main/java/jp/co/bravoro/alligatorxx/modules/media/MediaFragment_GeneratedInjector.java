/*
 * Declares the hook through which a component injects a MediaFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.media;

public interface MediaFragment_GeneratedInjector {
  void injectMediaFragment(MediaFragment mediaFragment);
}
