/*
 * Supplies AttributeRateApi for Dagger by calling the module's provideAttributeRateApi with a
 * Retrofit instance. The Retrofit instance is taken from the provider each time get() runs, and
 * the static helper rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.attribute_rate.api.AttributeRateApi;

import retrofit2.Retrofit;

public final class AttributeRateModule_ProvideAttributeRateApiFactory implements Factory<AttributeRateApi> {
  private final AttributeRateModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AttributeRateModule_ProvideAttributeRateApiFactory(AttributeRateModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttributeRateApi get() {
    // Retrofit is resolved at get() time, not when the factory is built, so building the factory
    // does not yet require a Retrofit instance.
    return provideAttributeRateApi(module, retrofitProvider.get());
  }

  public static AttributeRateModule_ProvideAttributeRateApiFactory create(
      AttributeRateModule module, Provider<Retrofit> retrofitProvider) {
    return new AttributeRateModule_ProvideAttributeRateApiFactory(module, retrofitProvider);
  }

  public static AttributeRateApi provideAttributeRateApi(AttributeRateModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no consumer of this binding ever receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideAttributeRateApi(retrofit));
  }
}
