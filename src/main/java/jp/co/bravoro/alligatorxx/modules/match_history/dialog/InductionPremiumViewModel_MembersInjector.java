/*
 * Sets the two @Inject fields of an InductionPremiumViewModel from providers. injectMembers asks
 * each provider for a value once per call and assigns inductionPremiumModel before
 * matchHistoryModel. The static inject methods set a single field directly; they can do this
 * because the fields are package-private and this class shares their package.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public final class InductionPremiumViewModel_MembersInjector implements MembersInjector<InductionPremiumViewModel> {
  private final Provider<InductionPremiumModel> inductionPremiumModelProvider;

  private final Provider<MatchHistoryModel> matchHistoryModelProvider;

  public InductionPremiumViewModel_MembersInjector(
      Provider<InductionPremiumModel> inductionPremiumModelProvider,
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    this.inductionPremiumModelProvider = inductionPremiumModelProvider;
    this.matchHistoryModelProvider = matchHistoryModelProvider;
  }

  public static MembersInjector<InductionPremiumViewModel> create(
      Provider<InductionPremiumModel> inductionPremiumModelProvider,
      Provider<MatchHistoryModel> matchHistoryModelProvider) {
    // create only wraps the providers; nothing is fetched until injectMembers runs.
    return new InductionPremiumViewModel_MembersInjector(inductionPremiumModelProvider, matchHistoryModelProvider);
  }

  @Override
  public void injectMembers(InductionPremiumViewModel instance) {
    // Whether repeated injections share one model instance is decided by the providers, not by
    // this class.
    injectInductionPremiumModel(instance, inductionPremiumModelProvider.get());
    injectMatchHistoryModel(instance, matchHistoryModelProvider.get());
  }

  public static void injectInductionPremiumModel(InductionPremiumViewModel instance,
      InductionPremiumModel inductionPremiumModel) {
    instance.inductionPremiumModel = inductionPremiumModel;
  }

  public static void injectMatchHistoryModel(InductionPremiumViewModel instance,
      MatchHistoryModel matchHistoryModel) {
    instance.matchHistoryModel = matchHistoryModel;
  }
}
