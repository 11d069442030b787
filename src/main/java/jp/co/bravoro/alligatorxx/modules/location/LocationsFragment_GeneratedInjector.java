/*
 * Declares the method Hilt calls to inject dependencies into a LocationsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.location;

public interface LocationsFragment_GeneratedInjector {
  void injectLocationsFragment(LocationsFragment locationsFragment);
}
