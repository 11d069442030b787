/*
 * Builds MatchViewModel instances for Dagger from nine providers, one for each of the view model's
 * constructor dependencies. The constructor and create() only store the providers, and nothing is
 * resolved until get() runs. get() pulls one value from every provider and passes them to
 * newInstance(). newInstance() is the single place that calls the MatchViewModel constructor, so
 * the argument order there must track that constructor's parameter list.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;
import jp.co.bravoro.alligatorxx.modules.match.domain.FetchMatchesUseCase;
import jp.co.bravoro.alligatorxx.modules.match.domain.GetMatchUsersUseCase;
import jp.co.bravoro.alligatorxx.modules.match.domain.IsNeedFetchUseCase;
import jp.co.bravoro.alligatorxx.modules.match.domain.NopeUseCase;
import jp.co.bravoro.alligatorxx.modules.match.domain.SendLikeUseCase;
import jp.co.bravoro.alligatorxx.modules.match.domain.SendNopesUseCase;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class MatchViewModel_Factory implements Factory<MatchViewModel> {
  /**
   * Each provider field is resolved once per get() call, never at construction.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<GetMatchUsersUseCase> getMatchUsersUseCaseProvider;

  private final Provider<FetchMatchesUseCase> fetchMatchesUseCaseProvider;

  private final Provider<SendLikeUseCase> sendLikeUseCaseProvider;

  private final Provider<NopeUseCase> nopeUseCaseProvider;

  private final Provider<SendNopesUseCase> sendNopesUseCaseProvider;

  /**
   * Supplies the ninth and last argument, an IsNeedFetchUseCase.
   */
  private final Provider<IsNeedFetchUseCase> isNeedFetchProvider;

  /**
   * Storing the providers unresolved means a provider that cannot supply its value only fails
   * later, when get() is called.
   */
  public MatchViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetMatchUsersUseCase> getMatchUsersUseCaseProvider,
      Provider<FetchMatchesUseCase> fetchMatchesUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider, Provider<NopeUseCase> nopeUseCaseProvider,
      Provider<SendNopesUseCase> sendNopesUseCaseProvider,
      Provider<IsNeedFetchUseCase> isNeedFetchProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.getMatchUsersUseCaseProvider = getMatchUsersUseCaseProvider;
    this.fetchMatchesUseCaseProvider = fetchMatchesUseCaseProvider;
    this.sendLikeUseCaseProvider = sendLikeUseCaseProvider;
    this.nopeUseCaseProvider = nopeUseCaseProvider;
    this.sendNopesUseCaseProvider = sendNopesUseCaseProvider;
    this.isNeedFetchProvider = isNeedFetchProvider;
  }

  @Override
  public MatchViewModel get() {
    // Every call asks each provider for a value in parameter order and returns a new
    // MatchViewModel. Whether the dependencies themselves are shared between view models depends
    // on how each provider is bound.
    return newInstance(settingRepositoryProvider.get(), externalLinkRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), getMatchUsersUseCaseProvider.get(), fetchMatchesUseCaseProvider.get(), sendLikeUseCaseProvider.get(), nopeUseCaseProvider.get(), sendNopesUseCaseProvider.get(), isNeedFetchProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the same nine providers without resolving any
   * of them.
   */
  public static MatchViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetMatchUsersUseCase> getMatchUsersUseCaseProvider,
      Provider<FetchMatchesUseCase> fetchMatchesUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<NopeUseCase> nopeUseCaseProvider,
      Provider<SendNopesUseCase> sendNopesUseCaseProvider,
      Provider<IsNeedFetchUseCase> isNeedFetchProvider) {
    return new MatchViewModel_Factory(settingRepositoryProvider, externalLinkRepositoryProvider, userPreferencesRepositoryProvider, getMatchUsersUseCaseProvider, fetchMatchesUseCaseProvider, sendLikeUseCaseProvider, nopeUseCaseProvider, sendNopesUseCaseProvider, isNeedFetchProvider);
  }

  /**
   * Lets callers that already hold the nine dependencies build a MatchViewModel directly, without
   * going through the providers.
   */
  public static MatchViewModel newInstance(SettingRepository settingRepository,
      ExternalLinkRepository externalLinkRepository,
      UserPreferencesRepository userPreferencesRepository,
      GetMatchUsersUseCase getMatchUsersUseCase, FetchMatchesUseCase fetchMatchesUseCase,
      SendLikeUseCase sendLikeUseCase, NopeUseCase nopeUseCase,
      SendNopesUseCase sendNopesUseCase, IsNeedFetchUseCase isNeedFetch) {
    return new MatchViewModel(settingRepository, externalLinkRepository, userPreferencesRepository, getMatchUsersUseCase, fetchMatchesUseCase, sendLikeUseCase, nopeUseCase, sendNopesUseCase, isNeedFetch);
  }
}
