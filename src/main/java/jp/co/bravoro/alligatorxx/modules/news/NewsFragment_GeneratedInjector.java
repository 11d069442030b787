/*
 * Declares the method through which a component injects dependencies into a NewsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
