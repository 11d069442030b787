/*
 * Assembles a MatchHistoryViewModel from seven dependencies, each held as a provider. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and passes them to newInstance, which is the one place this
 * factory calls the view model constructor. The static newInstance also lets a caller pass values
 * that are already resolved.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.match_history.domain.LikeMatchHistoryUseCase;
import jp.co.bravoro.alligatorxx.modules.match_history.domain.NopeMatchHistoryUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class MatchHistoryViewModel_Factory implements Factory<MatchHistoryViewModel> {
  /**
   * The factory stores providers rather than instances, so building it does not force creation of
   * the database, repositories or use cases.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<MatchHistoryRepository> matchHistoryRepositoryProvider;

  private final Provider<MatchHistoryApiService> matchHistoryApiServiceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<LikeMatchHistoryUseCase> likeMatchHistoryUseCaseProvider;

  private final Provider<NopeMatchHistoryUseCase> nopeMatchHistoryUseCaseProvider;

  public MatchHistoryViewModel_Factory(Provider<Database> databaseProvider,
      Provider<MatchHistoryRepository> matchHistoryRepositoryProvider,
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LikeMatchHistoryUseCase> likeMatchHistoryUseCaseProvider,
      Provider<NopeMatchHistoryUseCase> nopeMatchHistoryUseCaseProvider) {
    this.databaseProvider = databaseProvider;
    this.matchHistoryRepositoryProvider = matchHistoryRepositoryProvider;
    this.matchHistoryApiServiceProvider = matchHistoryApiServiceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.likeMatchHistoryUseCaseProvider = likeMatchHistoryUseCaseProvider;
    this.nopeMatchHistoryUseCaseProvider = nopeMatchHistoryUseCaseProvider;
  }

  @Override
  public MatchHistoryViewModel get() {
    // Java evaluates these arguments left to right, so the database is resolved first and the Nope
    // use case last. If any provider throws, the later ones are never consulted and no view model
    // is built. Each successful call returns a new view model.
    return newInstance(databaseProvider.get(), matchHistoryRepositoryProvider.get(), matchHistoryApiServiceProvider.get(), premiumRepositoryProvider.get(), settingRepositoryProvider.get(), likeMatchHistoryUseCaseProvider.get(), nopeMatchHistoryUseCaseProvider.get());
  }

  public static MatchHistoryViewModel_Factory create(Provider<Database> databaseProvider,
      Provider<MatchHistoryRepository> matchHistoryRepositoryProvider,
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LikeMatchHistoryUseCase> likeMatchHistoryUseCaseProvider,
      Provider<NopeMatchHistoryUseCase> nopeMatchHistoryUseCaseProvider) {
    // The parameter order mirrors the constructor. Because all seven types differ, a misordered
    // argument fails to compile instead of silently miswiring a dependency.
    return new MatchHistoryViewModel_Factory(databaseProvider, matchHistoryRepositoryProvider, matchHistoryApiServiceProvider, premiumRepositoryProvider, settingRepositoryProvider, likeMatchHistoryUseCaseProvider, nopeMatchHistoryUseCaseProvider);
  }

  public static MatchHistoryViewModel newInstance(Database database,
      MatchHistoryRepository matchHistoryRepository,
      MatchHistoryApiService matchHistoryApiService, PremiumRepository premiumRepository,
      SettingRepository settingRepository, LikeMatchHistoryUseCase likeMatchHistoryUseCase,
      NopeMatchHistoryUseCase nopeMatchHistoryUseCase) {
    // A change to the view model constructor's parameter list must be mirrored here, in get(), in
    // create and in the fields.
    return new MatchHistoryViewModel(database, matchHistoryRepository, matchHistoryApiService, premiumRepository, settingRepository, likeMatchHistoryUseCase, nopeMatchHistoryUseCase);
  }
}
