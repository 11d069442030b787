/*
 * Declares the single method through which a LocationMapFragment instance receives its injected
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.location_map.presentation;

public interface LocationMapFragment_GeneratedInjector {
  void injectLocationMapFragment(LocationMapFragment locationMapFragment);
}
