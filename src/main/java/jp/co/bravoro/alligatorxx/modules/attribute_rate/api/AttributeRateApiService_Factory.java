/*
 * Builds AttributeRateApiService instances for Dagger: get() takes an AttributeRateApi from the
 * stored provider and passes it to newInstance, which calls the service constructor.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeRateApiService_Factory implements Factory<AttributeRateApiService> {
  private final Provider<AttributeRateApi> attributeRateApiProvider;

  public AttributeRateApiService_Factory(Provider<AttributeRateApi> attributeRateApiProvider) {
    this.attributeRateApiProvider = attributeRateApiProvider;
  }

  @Override
  public AttributeRateApiService get() {
    // The provider is asked again on every get() call, so whether services share one API object
    // depends on how that provider is scoped.
    return newInstance(attributeRateApiProvider.get());
  }

  public static AttributeRateApiService_Factory create(
      Provider<AttributeRateApi> attributeRateApiProvider) {
    return new AttributeRateApiService_Factory(attributeRateApiProvider);
  }

  public static AttributeRateApiService newInstance(AttributeRateApi attributeRateApi) {
    return new AttributeRateApiService(attributeRateApi);
  }
}
