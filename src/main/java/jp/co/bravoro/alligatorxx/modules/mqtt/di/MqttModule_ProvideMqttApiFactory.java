/*
 * Exposes MqttModule.provideMqttApi as a Dagger factory. get() takes a Retrofit from its provider
 * and hands it, along with the stored module instance, to the module method that builds the
 * MqttApi.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApi;

import retrofit2.Retrofit;

public final class MqttModule_ProvideMqttApiFactory implements Factory<MqttApi> {
  /**
   * Module instance whose provideMqttApi method does the actual construction.
   */
  private final MqttModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MqttModule_ProvideMqttApiFactory(MqttModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MqttApi get() {
    // A Retrofit is fetched on every call, before the module method runs.
    return provideMqttApi(module, retrofitProvider.get());
  }

  public static MqttModule_ProvideMqttApiFactory create(MqttModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MqttModule_ProvideMqttApiFactory(module, retrofitProvider);
  }

  public static MqttApi provideMqttApi(MqttModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null MqttApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMqttApi(retrofit));
  }
}
