/*
 * Adapts AttributeRateModule.provideAttributeRateApi to a Dagger factory. get fetches a Retrofit
 * from its provider and hands it to the method on the stored module instance, so the Retrofit is
 * resolved on each get rather than at construction.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    return provideAttributeRateApi(module, retrofitProvider.get());
  }

  public static AttributeRateModule_ProvideAttributeRateApiFactory create(
      AttributeRateModule module, Provider<Retrofit> retrofitProvider) {
    return new AttributeRateModule_ProvideAttributeRateApiFactory(module, retrofitProvider);
  }

  public static AttributeRateApi provideAttributeRateApi(AttributeRateModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // reaches AttributeRateApiService.
    return Preconditions.checkNotNullFromProvides(instance.provideAttributeRateApi(retrofit));
  }
}
