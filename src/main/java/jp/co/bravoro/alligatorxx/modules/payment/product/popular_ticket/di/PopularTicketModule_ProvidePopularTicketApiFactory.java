/*
 * Supplies the PopularTicketApi binding by delegating to
 * PopularTicketModule.providePopularTicketApi, using a Retrofit instance taken from its provider.
 * get() resolves Retrofit at call time. The static helper then calls the module method and rejects
 * a null result, so a module that returns null fails here rather than later at a call site.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApi;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApi}.
 */
public final class PopularTicketModule_ProvidePopularTicketApiFactory implements Factory<PopularTicketApi> {
  private final PopularTicketModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PopularTicketModule_ProvidePopularTicketApiFactory(PopularTicketModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopularTicketApi get() {
    return providePopularTicketApi(module, retrofitProvider.get());
  }

  public static PopularTicketModule_ProvidePopularTicketApiFactory create(PopularTicketModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PopularTicketModule_ProvidePopularTicketApiFactory(module, retrofitProvider);
  }

  public static PopularTicketApi providePopularTicketApi(PopularTicketModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returned null, because this binding may
    // not resolve to null.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketApi(retrofit));
  }
}
