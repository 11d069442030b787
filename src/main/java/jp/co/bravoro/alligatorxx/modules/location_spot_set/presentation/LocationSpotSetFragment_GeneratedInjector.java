/*
 * Declares the method a Hilt component implements to inject members into a
 * LocationSpotSetFragment.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation;

public interface LocationSpotSetFragment_GeneratedInjector {
  void injectLocationSpotSetFragment(LocationSpotSetFragment locationSpotSetFragment);
}
