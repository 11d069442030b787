/*
 * Creates IPhoneNumberVerificationApi from a Retrofit instance via MessageModule. The factory form
 * resolves Retrofit from its provider on each get, while the static form takes an already resolved
 * Retrofit, which is how the component's switching provider passes the cached Retrofit from its id
 * 3 binding.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideIPhoneNumberVerificationApiFactory implements Factory<IPhoneNumberVerificationApi> {
  private final MessageModule module;

  // Whether each get() sees the same Retrofit depends on the provider passed in, not on this
  // factory.
  private final Provider<Retrofit> retrofitProvider;

  public MessageModule_ProvideIPhoneNumberVerificationApiFactory(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPhoneNumberVerificationApi get() {
    // Resolves Retrofit first, then calls the module; any exception from the Retrofit provider
    // propagates before the module is called.
    return provideIPhoneNumberVerificationApi(module, retrofitProvider.get());
  }

  public static MessageModule_ProvideIPhoneNumberVerificationApiFactory create(MessageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessageModule_ProvideIPhoneNumberVerificationApiFactory(module, retrofitProvider);
  }

  // Throws from checkNotNullFromProvides if the module returns null for the given Retrofit.
  public static IPhoneNumberVerificationApi provideIPhoneNumberVerificationApi(
      MessageModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPhoneNumberVerificationApi(retrofit));
  }
}
