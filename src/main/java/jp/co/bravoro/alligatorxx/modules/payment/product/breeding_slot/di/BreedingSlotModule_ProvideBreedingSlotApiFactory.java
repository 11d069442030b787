/*
 * Produces the BreedingSlotApi binding by resolving a Retrofit from its provider and calling the
 * held module's provideBreedingSlotApi with it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotApi;

import retrofit2.Retrofit;

public final class BreedingSlotModule_ProvideBreedingSlotApiFactory implements Factory<BreedingSlotApi> {
  private final BreedingSlotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BreedingSlotModule_ProvideBreedingSlotApiFactory(BreedingSlotModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BreedingSlotApi get() {
    // The module method runs again on every call, each time with whatever Retrofit the provider
    // returns.
    return provideBreedingSlotApi(module, retrofitProvider.get());
  }

  public static BreedingSlotModule_ProvideBreedingSlotApiFactory create(BreedingSlotModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BreedingSlotModule_ProvideBreedingSlotApiFactory(module, retrofitProvider);
  }

  public static BreedingSlotApi provideBreedingSlotApi(BreedingSlotModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotApi(retrofit));
  }
}
