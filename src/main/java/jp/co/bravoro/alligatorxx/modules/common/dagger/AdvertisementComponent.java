/*
 * Singleton-scoped Dagger component built from ApplicationModule; its inject methods fill the
 * injectable members of an advertisement view model that the caller has already created.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel;

@Component(modules = ApplicationModule.class)
@Singleton
public interface AdvertisementComponent {
    // Insert dependencies
    void inject(AdvertisementViewModel model);
    void inject(StartupAdvertisementViewModel model);
}
