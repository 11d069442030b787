/*
 * Builds an AttributeRateApiService around an AttributeRateApi taken from a Provider. get resolves
 * the provider on every call and constructs a new service. create wraps a provider, and
 * newInstance builds from an API object already obtained.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeRateApiService_Factory implements Factory<AttributeRateApiService> {
  private final Provider<AttributeRateApi> attributeRateApiProvider;

  public AttributeRateApiService_Factory(Provider<AttributeRateApi> attributeRateApiProvider) {
    this.attributeRateApiProvider = attributeRateApiProvider;
  }

  @Override
  public AttributeRateApiService get() {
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
