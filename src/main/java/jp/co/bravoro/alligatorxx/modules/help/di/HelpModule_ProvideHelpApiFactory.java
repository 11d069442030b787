/*
 * Supplies a HelpApi to Dagger by passing a Retrofit taken from the provider to the HelpModule's
 * provideHelpApi method. Each call to get asks the provider for Retrofit again and asks the module
 * again, so any sharing depends on their scopes.
 */
package jp.co.bravoro.alligatorxx.modules.help.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.help.api.HelpApi;

import retrofit2.Retrofit;

public final class HelpModule_ProvideHelpApiFactory implements Factory<HelpApi> {
  private final HelpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HelpModule_ProvideHelpApiFactory(HelpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpApi get() {
    return provideHelpApi(module, retrofitProvider.get());
  }

  public static HelpModule_ProvideHelpApiFactory create(HelpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HelpModule_ProvideHelpApiFactory(module, retrofitProvider);
  }

  public static HelpApi provideHelpApi(HelpModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null HelpApi never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpApi(retrofit));
  }
}
