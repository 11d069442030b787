/*
 * Produces MessageApi by calling MessageModule.provideMessageApi with a Retrofit instance. get()
 * resolves Retrofit from its provider and passes it, with the stored module, to the static
 * provideMessageApi, which rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.message.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApi;

import retrofit2.Retrofit;

public final class MessageModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final MessageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessageModule_ProvideMessageApiFactory(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApi get() {
    // Each get() resolves Retrofit and calls the module method again, and this factory caches no
    // result.
    return provideMessageApi(module, retrofitProvider.get());
  }

  public static MessageModule_ProvideMessageApiFactory create(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessageModule_ProvideMessageApiFactory(module, retrofitProvider);
  }

  public static MessageApi provideMessageApi(MessageModule instance, Retrofit retrofit) {
    // A null returned by the module method raises NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApi(retrofit));
  }
}
