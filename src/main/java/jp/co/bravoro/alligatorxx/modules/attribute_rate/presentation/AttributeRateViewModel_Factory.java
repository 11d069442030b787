/*
 * Creates AttributeRateViewModel instances for Dagger. Each time get() runs, it takes the
 * AttributeRateApiService from a provider and hands it to the constructor through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.attribute_rate.api.AttributeRateApiService;

public final class AttributeRateViewModel_Factory implements Factory<AttributeRateViewModel> {
  private final Provider<AttributeRateApiService> attributeRateApiServiceProvider;

  public AttributeRateViewModel_Factory(
      Provider<AttributeRateApiService> attributeRateApiServiceProvider) {
    this.attributeRateApiServiceProvider = attributeRateApiServiceProvider;
  }

  @Override
  public AttributeRateViewModel get() {
    // Each get() builds a new view model, and this factory keeps nothing between calls.
    return newInstance(attributeRateApiServiceProvider.get());
  }

  public static AttributeRateViewModel_Factory create(
      Provider<AttributeRateApiService> attributeRateApiServiceProvider) {
    return new AttributeRateViewModel_Factory(attributeRateApiServiceProvider);
  }

  /**
   * Callers that already hold a service can call this directly and skip the provider.
   */
  public static AttributeRateViewModel newInstance(
      AttributeRateApiService attributeRateApiService) {
    return new AttributeRateViewModel(attributeRateApiService);
  }
}
