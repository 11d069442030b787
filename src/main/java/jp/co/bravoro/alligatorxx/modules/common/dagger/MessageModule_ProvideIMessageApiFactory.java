/*
 * Supplies IMessageApi by pulling a Retrofit from its provider and passing it to
 * provideIMessageApi(); the provider is asked on every get(), so the Retrofit used is whatever
 * that provider returns at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.IMessageApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideIMessageApiFactory implements Factory<IMessageApi> {
  private final MessageModule module;

  // Resolved per get() rather than at construction, so creating the factory does not build
  // Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public MessageModule_ProvideIMessageApiFactory(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMessageApi get() {
    return provideIMessageApi(module, retrofitProvider.get());
  }

  public static MessageModule_ProvideIMessageApiFactory create(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessageModule_ProvideIMessageApiFactory(module, retrofitProvider);
  }

  public static IMessageApi provideIMessageApi(MessageModule instance, Retrofit retrofit) {
    // A null proxy throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIMessageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
