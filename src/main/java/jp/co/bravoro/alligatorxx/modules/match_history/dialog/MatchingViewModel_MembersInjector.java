/*
 * Fills MatchingViewModel's two injected fields from providers. injectMembers takes one instance
 * from each provider and assigns it through the static inject methods, which can also set a single
 * field directly. create is a factory that does the same as the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public final class MatchingViewModel_MembersInjector implements MembersInjector<MatchingViewModel> {
  private final Provider<MatchHistoryModel> matchHistoryModelProvider;

  private final Provider<MatchingModel> matchingModelProvider;

  public MatchingViewModel_MembersInjector(
      Provider<MatchHistoryModel> matchHistoryModelProvider,
      Provider<MatchingModel> matchingModelProvider) {
    this.matchHistoryModelProvider = matchHistoryModelProvider;
    this.matchingModelProvider = matchingModelProvider;
  }

  public static MembersInjector<MatchingViewModel> create(
      Provider<MatchHistoryModel> matchHistoryModelProvider,
      Provider<MatchingModel> matchingModelProvider) {
    return new MatchingViewModel_MembersInjector(matchHistoryModelProvider, matchingModelProvider);
  }

  @Override
  public void injectMembers(MatchingViewModel instance) {
    // Each call asks the providers again, so whether two view models share one model depends on
    // how the providers are scoped.
    injectMatchHistoryModel(instance, matchHistoryModelProvider.get());
    injectMatchingModel(instance, matchingModelProvider.get());
  }

  public static void injectMatchHistoryModel(MatchingViewModel instance,
      MatchHistoryModel matchHistoryModel) {
    instance.matchHistoryModel = matchHistoryModel;
  }

  public static void injectMatchingModel(MatchingViewModel instance, MatchingModel matchingModel) {
    instance.matchingModel = matchingModel;
  }
}
