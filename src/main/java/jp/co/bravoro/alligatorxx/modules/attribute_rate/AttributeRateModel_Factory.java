/*
 * Builds an AttributeRateModel from an AttributeRateApiService. Together with the neighbouring
 * factories it forms the chain from Retrofit to API, service, model and ViewModel. get resolves
 * the provider each time and returns a new model, and newInstance takes a service directly.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeRateModel_Factory implements Factory<AttributeRateModel> {
  private final Provider<AttributeRateApiService> attributeRateApiServiceProvider;

  public AttributeRateModel_Factory(
      Provider<AttributeRateApiService> attributeRateApiServiceProvider) {
    this.attributeRateApiServiceProvider = attributeRateApiServiceProvider;
  }

  @Override
  public AttributeRateModel get() {
    return newInstance(attributeRateApiServiceProvider.get());
  }

  public static AttributeRateModel_Factory create(
      Provider<AttributeRateApiService> attributeRateApiServiceProvider) {
    return new AttributeRateModel_Factory(attributeRateApiServiceProvider);
  }

  public static AttributeRateModel newInstance(
      AttributeRateApiService attributeRateApiService) {
    return new AttributeRateModel(attributeRateApiService);
  }
}
