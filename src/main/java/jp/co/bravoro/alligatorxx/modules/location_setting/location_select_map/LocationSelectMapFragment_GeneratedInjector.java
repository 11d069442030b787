/*
 * Declares the single method a component uses to inject a LocationSelectMapFragment's members.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map;

public interface LocationSelectMapFragment_GeneratedInjector {
  void injectLocationSelectMapFragment(LocationSelectMapFragment locationSelectMapFragment);
}
