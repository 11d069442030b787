/*
 * Creates an AttributeRateViewModel from an AttributeRateModel supplied by a Provider, which is
 * the last step of the chain from Retrofit through API, service and model. get builds a new
 * ViewModel on each call, and newInstance builds from a model already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeRateViewModel_Factory implements Factory<AttributeRateViewModel> {
  private final Provider<AttributeRateModel> attributeRateModelProvider;

  public AttributeRateViewModel_Factory(
      Provider<AttributeRateModel> attributeRateModelProvider) {
    this.attributeRateModelProvider = attributeRateModelProvider;
  }

  @Override
  public AttributeRateViewModel get() {
    return newInstance(attributeRateModelProvider.get());
  }

  public static AttributeRateViewModel_Factory create(
      Provider<AttributeRateModel> attributeRateModelProvider) {
    return new AttributeRateViewModel_Factory(attributeRateModelProvider);
  }

  public static AttributeRateViewModel newInstance(AttributeRateModel attributeRateModel) {
    return new AttributeRateViewModel(attributeRateModel);
  }
}
