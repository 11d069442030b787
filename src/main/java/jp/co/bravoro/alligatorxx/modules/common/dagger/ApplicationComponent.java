/*
 * Declares a singleton-scoped graph over ApplicationModule that fills the injectable fields of an
 * AppStatusViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject(AppStatusViewModel appStatusViewModel);
}
