/*
 * Declares the method through which a ShopsFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

public interface ShopsFragment_GeneratedInjector {
  void injectShopsFragment(ShopsFragment fragment);
}
