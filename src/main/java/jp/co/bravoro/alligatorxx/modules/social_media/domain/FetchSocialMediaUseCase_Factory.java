/*
 * Builds a FetchSocialMediaUseCase from three injected dependencies: a transaction helper, a
 * repository and an API service. The factory stores a Provider for each and resolves them only
 * when get is called. The static newInstance lets callers construct the use case directly from
 * values they already hold.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.social_media.api.SocialMediaApiService;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository;

public final class FetchSocialMediaUseCase_Factory implements Factory<FetchSocialMediaUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<SocialMediaRepository> repositoryProvider;

  private final Provider<SocialMediaApiService> apiServiceProvider;

  public FetchSocialMediaUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<SocialMediaRepository> repositoryProvider,
      Provider<SocialMediaApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FetchSocialMediaUseCase get() {
    // Each call asks all three providers again and returns a new use case; whether the
    // dependencies themselves are shared between use cases depends on how their providers are
    // scoped.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FetchSocialMediaUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<SocialMediaRepository> repositoryProvider,
      Provider<SocialMediaApiService> apiServiceProvider) {
    return new FetchSocialMediaUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  public static FetchSocialMediaUseCase newInstance(WithTransaction withTransaction,
      SocialMediaRepository repository, SocialMediaApiService apiService) {
    return new FetchSocialMediaUseCase(withTransaction, repository, apiService);
  }
}
