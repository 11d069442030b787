/*
 * Declares the method that injects dependencies into a FootprintFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.footprint;

public interface FootprintFragment_GeneratedInjector {
  void injectFootprintFragment(FootprintFragment footprintFragment);
}
