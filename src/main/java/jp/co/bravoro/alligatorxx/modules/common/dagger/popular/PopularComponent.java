/*
 * Declares the injector contract: one inject method for each class whose fields should be filled
 * from ApplicationModule and PopularModule bindings.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserFragment;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserFragment;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel;

@Singleton
@Component(modules = {ApplicationModule.class, PopularModule.class})
public interface PopularComponent {
    // Each overload takes an object that has already been built and assigns its injectable fields;
    // it creates nothing and returns nothing, so the target must exist before the call.
    void inject(PopularUserApiService popularUserApiService);
    void inject(DomesticPopularUserFragment domesticPopularUserFragment);
    void inject(DomesticPopularUserModel domesticPopularUserModel);
    void inject(DomesticPopularUserRepository domesticPopularUserRepository);
    void inject(DomesticPopularUserViewModel domesticPopularUserViewModel);
    void inject(DomesticPopularUserItemViewModel domesticPopularUserItemViewModel);
    void inject(InternationalPopularUserFragment internationalPopularUserFragment);
    void inject(InternationalPopularUserModel internationalPopularUserModel);
    void inject(InternationalPopularUserRepository internationalPopularUserRepository);
    void inject(InternationalPopularUserViewModel internationalPopularUserViewModel);
    void inject(InternationalPopularUserItemViewModel internationalPopularUserItemViewModel);
}
