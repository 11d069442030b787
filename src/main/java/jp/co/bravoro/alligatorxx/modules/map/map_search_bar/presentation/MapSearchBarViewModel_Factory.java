/*
 * Builds MapSearchBarViewModel instances for Dagger, passing each one a PlacesClient that is
 * pulled from a provider at the moment get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapSearchBarViewModel_Factory implements Factory<MapSearchBarViewModel> {
  /**
   * This provider is asked again on every get() call, so whether view models share one client
   * depends on how the PlacesClient binding is scoped.
   */
  private final Provider<PlacesClient> placesClientProvider;

  public MapSearchBarViewModel_Factory(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public MapSearchBarViewModel get() {
    return newInstance(placesClientProvider.get());
  }

  public static MapSearchBarViewModel_Factory create(
      Provider<PlacesClient> placesClientProvider) {
    return new MapSearchBarViewModel_Factory(placesClientProvider);
  }

  /**
   * Lets a caller that already holds a PlacesClient skip the provider; get() also goes through
   * here.
   */
  public static MapSearchBarViewModel newInstance(PlacesClient placesClient) {
    return new MapSearchBarViewModel(placesClient);
  }
}
