/*
 * Declares the injection entry points for the match-history screen and its dialogs. Each inject
 * overload takes an object that already exists and fills its injected fields from
 * ApplicationModule and MatchHistoryModule bindings. Because the interface is @Singleton, scoped
 * bindings are created once per component instance and shared by every inject call on it.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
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
@Component(modules = {
        ApplicationModule.class,
        MatchHistoryModule.class
})

public interface MatchHistoryComponent {
    // Overloads are picked by the argument's static type. A subclass passed as one of these types
    // gets only the fields of that type and its supertypes, not fields declared in the subclass.
    void inject(MatchHistoryFragment fragment);

    void inject(MatchHistoryViewModel matchHistoryViewModel);
    void inject(MatchHistoryItemViewModel matchHistoryItemViewModel);
    void inject(MatchHistoryModel matchHistoryModel);
    void inject(MatchHistoryApiService matchHistoryApiService);
    void inject(MatchHistoryRepository matchHistoryRepository);

    void inject(ChangeEvaluationViewModel changeEvaluationViewModel);
    void inject(InductionPremiumViewModel inductionPremiumViewModel);
    void inject(MatchingViewModel matchingViewModel);
}
