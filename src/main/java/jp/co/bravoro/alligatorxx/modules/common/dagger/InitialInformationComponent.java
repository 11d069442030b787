/*
 * Declares a singleton-scoped Dagger component over ApplicationModule and InitialInformationModule
 * whose single entry point fills an InitialInformationViewModel's injectable members.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;

@Singleton
@Component(modules = {ApplicationModule.class, InitialInformationModule.class})
public interface InitialInformationComponent {
    void inject(InitialInformationViewModel viewModel);
}
