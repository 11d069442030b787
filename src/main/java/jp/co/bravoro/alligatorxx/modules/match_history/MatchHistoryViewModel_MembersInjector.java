/*
 * Dagger member injector that fills the matchHistoryModel field of a MatchHistoryViewModel.
 * injectMembers asks the held provider for a model and passes it to the static setter, which
 * assigns the field directly.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchHistoryViewModel_MembersInjector implements MembersInjector<MatchHistoryViewModel> {
  private final Provider<MatchHistoryModel> matchHistoryModelProvider;

  public MatchHistoryViewModel_MembersInjector(
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    this.matchHistoryModelProvider = matchHistoryModelProvider;
  }

  public static MembersInjector<MatchHistoryViewModel> create(
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    return new MatchHistoryViewModel_MembersInjector(matchHistoryModelProvider);
  }

  @Override
  public void injectMembers(MatchHistoryViewModel instance) {
    // The provider is asked again on every injectMembers call, so whether view models share one
    // model depends on how the provider is scoped.
    injectMatchHistoryModel(instance, matchHistoryModelProvider.get());
  }

  public static void injectMatchHistoryModel(MatchHistoryViewModel instance,
      MatchHistoryModel matchHistoryModel) {
    instance.matchHistoryModel = matchHistoryModel;
  }
}
