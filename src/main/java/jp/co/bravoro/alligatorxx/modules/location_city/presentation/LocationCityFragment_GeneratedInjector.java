/*
 * Declares the hook through which LocationCityFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation;

public interface LocationCityFragment_GeneratedInjector {
  void injectLocationCityFragment(LocationCityFragment locationCityFragment);
}
