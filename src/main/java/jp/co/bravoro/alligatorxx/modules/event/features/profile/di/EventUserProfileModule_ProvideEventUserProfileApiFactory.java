/*
 * Adapts the provideEventUserProfileApi method of an EventUserProfileModule instance to Dagger's
 * Factory interface. get resolves a Retrofit from the provider and hands it, with the stored
 * module, to the static provideEventUserProfileApi. That method calls the module and checks the
 * result before returning it.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.event.features.profile.api.EventUserProfileApi;

import retrofit2.Retrofit;

public final class EventUserProfileModule_ProvideEventUserProfileApiFactory implements Factory<EventUserProfileApi> {
  /**
   * The module instance is held because its provide method is called on this object rather than
   * statically.
   */
  private final EventUserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventUserProfileModule_ProvideEventUserProfileApiFactory(EventUserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventUserProfileApi get() {
    return provideEventUserProfileApi(module, retrofitProvider.get());
  }

  public static EventUserProfileModule_ProvideEventUserProfileApiFactory create(
      EventUserProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new EventUserProfileModule_ProvideEventUserProfileApiFactory(module, retrofitProvider);
  }

  public static EventUserProfileApi provideEventUserProfileApi(EventUserProfileModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null api is never returned to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideEventUserProfileApi(retrofit));
  }
}
