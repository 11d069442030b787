/*
 * Produces the InviteApi binding: get obtains a Retrofit from the provider on each call and passes
 * it with the stored InviteModule to the static provideInviteApi, which calls the module's method.
 */
package jp.co.bravoro.alligatorxx.modules.invite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.invite.api.InviteApi;

import retrofit2.Retrofit;

public final class InviteModule_ProvideInviteApiFactory implements Factory<InviteApi> {
  private final InviteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InviteModule_ProvideInviteApiFactory(InviteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InviteApi get() {
    return provideInviteApi(module, retrofitProvider.get());
  }

  public static InviteModule_ProvideInviteApiFactory create(InviteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InviteModule_ProvideInviteApiFactory(module, retrofitProvider);
  }

  public static InviteApi provideInviteApi(InviteModule instance, Retrofit retrofit) {
    // A null from the module's method makes checkNotNullFromProvides throw instead of returning,
    // so a null InviteApi never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteApi(retrofit));
  }
}
