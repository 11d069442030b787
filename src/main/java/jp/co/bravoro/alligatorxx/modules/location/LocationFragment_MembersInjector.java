/*
 * Sets LocationFragment's three adapter fields from providers. The constructor, or create, stores
 * one provider per field. injectMembers then calls each provider's get and writes the results
 * through the static setters, which can also set a single field alone. The setters write the
 * fields directly, so those fields must stay reachable from this package.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter;
import jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationBannerAdapter> locationBannerAdapterProvider;

  private final Provider<EventBannerAdapter> eventBannerAdapterProvider;

  private final Provider<LocationAdapter> locationAdapterProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationBannerAdapter> locationBannerAdapterProvider,
      Provider<EventBannerAdapter> eventBannerAdapterProvider,
      Provider<LocationAdapter> locationAdapterProvider) {
    this.locationBannerAdapterProvider = locationBannerAdapterProvider;
    this.eventBannerAdapterProvider = eventBannerAdapterProvider;
    this.locationAdapterProvider = locationAdapterProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface.
  public static MembersInjector<LocationFragment> create(
      Provider<LocationBannerAdapter> locationBannerAdapterProvider,
      Provider<EventBannerAdapter> eventBannerAdapterProvider,
      Provider<LocationAdapter> locationAdapterProvider) {
    return new LocationFragment_MembersInjector(locationBannerAdapterProvider, eventBannerAdapterProvider, locationAdapterProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Each call asks the providers again, so whether two fragments share an adapter depends on the
    // providers. The order is location banner adapter, event banner adapter, then location
    // adapter.
    injectLocationBannerAdapter(instance, locationBannerAdapterProvider.get());
    injectEventBannerAdapter(instance, eventBannerAdapterProvider.get());
    injectLocationAdapter(instance, locationAdapterProvider.get());
  }

  public static void injectLocationBannerAdapter(LocationFragment instance,
      LocationBannerAdapter locationBannerAdapter) {
    instance.locationBannerAdapter = locationBannerAdapter;
  }

  public static void injectEventBannerAdapter(LocationFragment instance,
      EventBannerAdapter eventBannerAdapter) {
    instance.eventBannerAdapter = eventBannerAdapter;
  }

  public static void injectLocationAdapter(LocationFragment instance,
      LocationAdapter locationAdapter) {
    instance.locationAdapter = locationAdapter;
  }
}
