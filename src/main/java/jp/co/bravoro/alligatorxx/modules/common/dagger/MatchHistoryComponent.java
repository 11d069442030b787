/*
 * Declares the Dagger component that fills the injected members of the match-history screen,
 * dialog, data and API classes from the bindings of ApplicationModule and MatchHistoryModule; each
 * object must pass itself to the matching inject overload before it reads those members.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryFragment;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel;

@Singleton
@Component(modules = { ApplicationModule.class, MatchHistoryModule.class })
public interface MatchHistoryComponent {
    void inject(AppStatusViewModel viewModel);
    void inject(MatchHistoryFragment fragment);
    void inject(MatchHistoryItemViewModel viewModel);
    void inject(MatchHistoryModel model);
    void inject(MatchHistoryRepository repository);
    void inject(MatchHistoryViewModel viewModel);
    void inject(MatchHistoryApiService apiService);
    void inject(ChangeEvaluationViewModel viewModel);
    void inject(InductionPremiumViewModel viewModel);
    void inject(MatchingViewModel viewModel);
}
