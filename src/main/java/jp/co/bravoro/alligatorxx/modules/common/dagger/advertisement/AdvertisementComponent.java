package jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementViewModel;

/**
 * One component instance caches one advertisement model, so every view model injected through it
 * shares that model.
 */
@Singleton
@Component(modules = {ApplicationModule.class})
public interface AdvertisementComponent {
    void inject(DeprecatedAdvertisementViewModel viewModel);

    // No members are injected for this type, so the call has no effect.
    void inject(StartupAdvertisementViewModel viewModel);
}
