/*
 * Dagger component built from ApplicationModule whose only job is to fill the injected fields of
 * an AppStatusViewModel passed to inject().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
        })
public interface ApplicationComponent {

    void inject(AppStatusViewModel appStatusViewModel);
}
