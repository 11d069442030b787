/*
 * Sets the two @Inject fields of a ChangeEvaluationViewModel from providers. injectMembers asks
 * each provider for a value once per call and assigns matchHistoryModel before
 * changeEvaluationModel. The static inject methods set a single field directly; they can do this
 * because the fields are package-private and this class shares their package.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public final class ChangeEvaluationViewModel_MembersInjector implements MembersInjector<ChangeEvaluationViewModel> {
  private final Provider<MatchHistoryModel> matchHistoryModelProvider;

  private final Provider<ChangeEvaluationModel> changeEvaluationModelProvider;

  public ChangeEvaluationViewModel_MembersInjector(
      Provider<MatchHistoryModel> matchHistoryModelProvider,
      Provider<ChangeEvaluationModel> changeEvaluationModelProvider) {
    this.matchHistoryModelProvider = matchHistoryModelProvider;
    this.changeEvaluationModelProvider = changeEvaluationModelProvider;
  }

  public static MembersInjector<ChangeEvaluationViewModel> create(
      Provider<MatchHistoryModel> matchHistoryModelProvider,
      Provider<ChangeEvaluationModel> changeEvaluationModelProvider) {
    // create only wraps the providers; nothing is fetched until injectMembers runs.
    return new ChangeEvaluationViewModel_MembersInjector(matchHistoryModelProvider, changeEvaluationModelProvider);
  }

  @Override
  public void injectMembers(ChangeEvaluationViewModel instance) {
    // Whether repeated injections share one model instance is decided by the providers, not by
    // this class.
    injectMatchHistoryModel(instance, matchHistoryModelProvider.get());
    injectChangeEvaluationModel(instance, changeEvaluationModelProvider.get());
  }

  public static void injectMatchHistoryModel(ChangeEvaluationViewModel instance,
      MatchHistoryModel matchHistoryModel) {
    instance.matchHistoryModel = matchHistoryModel;
  }

  public static void injectChangeEvaluationModel(ChangeEvaluationViewModel instance,
      ChangeEvaluationModel changeEvaluationModel) {
    instance.changeEvaluationModel = changeEvaluationModel;
  }
}
