/*
 * Sets the matchHistoryModel field of a MatchHistoryItemViewModel from a provider passed in at
 * construction. The create factory just wraps the constructor, and injectMembers takes one model
 * from the provider per call and assigns it.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchHistoryItemViewModel_MembersInjector implements MembersInjector<MatchHistoryItemViewModel> {
  private final Provider<MatchHistoryModel> matchHistoryModelProvider;

  public MatchHistoryItemViewModel_MembersInjector(
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    this.matchHistoryModelProvider = matchHistoryModelProvider;
  }

  public static MembersInjector<MatchHistoryItemViewModel> create(
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    return new MatchHistoryItemViewModel_MembersInjector(matchHistoryModelProvider);
  }

  @Override
  public void injectMembers(MatchHistoryItemViewModel instance) {
    // A model is requested from the provider on every call, so each injected instance gets
    // whatever that provider returns.
    injectMatchHistoryModel(instance, matchHistoryModelProvider.get());
  }

  public static void injectMatchHistoryModel(MatchHistoryItemViewModel instance,
      MatchHistoryModel matchHistoryModel) {
    instance.matchHistoryModel = matchHistoryModel;
  }
}
