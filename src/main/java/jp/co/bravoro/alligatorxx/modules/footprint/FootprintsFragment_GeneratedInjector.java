/*
 * Declares the method that injects dependencies into a FootprintsFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.footprint;

public interface FootprintsFragment_GeneratedInjector {
  void injectFootprintsFragment(FootprintsFragment footprintsFragment);
}
