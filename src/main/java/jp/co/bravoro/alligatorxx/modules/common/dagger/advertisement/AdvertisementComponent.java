/*
 * Declares a Dagger component, built from ApplicationModule bindings, whose inject methods fill
 * the dependencies of three advertisement view model types.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface AdvertisementComponent {
    // Callers pass an already constructed view model, and injection sets its members rather than
    // creating a new one.
    void inject(DeprecatedAdvertisementViewModel viewModel);

    void inject(AdvertisementViewModel viewModel);

    void inject(StartupAdvertisementViewModel viewModel);
}
