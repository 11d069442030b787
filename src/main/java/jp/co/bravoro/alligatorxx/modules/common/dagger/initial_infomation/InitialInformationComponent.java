/*
 * Declares the singleton-scoped injector for InitialInformationViewModel, listing
 * ApplicationModule and InitialInformationModule as binding sources; inject fills the view model's
 * injected members.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.initial_infomation;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;

@Component(modules = {ApplicationModule.class, InitialInformationModule.class})
@Singleton
public interface InitialInformationComponent {
    void inject(InitialInformationViewModel viewModel);
}
