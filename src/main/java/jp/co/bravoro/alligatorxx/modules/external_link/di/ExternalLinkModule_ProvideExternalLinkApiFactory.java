/*
 * Adapts the ExternalLinkModule's provideExternalLinkApi method to Dagger's Factory interface. get
 * pulls a Retrofit from its provider and hands it, together with the stored module instance, to
 * the static provideExternalLinkApi, which calls the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.external_link.api.ExternalLinkApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExternalLinkModule_ProvideExternalLinkApiFactory implements Factory<ExternalLinkApi> {
  private final ExternalLinkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ExternalLinkModule_ProvideExternalLinkApiFactory(ExternalLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalLinkApi get() {
    // The Retrofit instance is requested anew on every call, so whether the same client is reused
    // depends on the provider.
    return provideExternalLinkApi(module, retrofitProvider.get());
  }

  public static ExternalLinkModule_ProvideExternalLinkApiFactory create(ExternalLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ExternalLinkModule_ProvideExternalLinkApiFactory(module, retrofitProvider);
  }

  public static ExternalLinkApi provideExternalLinkApi(ExternalLinkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so anything injected with
    // ExternalLinkApi through this binding never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalLinkApi(retrofit));
  }
}
