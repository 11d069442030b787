/*
 * Declares the injection entry points for the location feature, backed by ApplicationModule and
 * LocationModule. It is marked @Singleton so that scoped bindings are held once per component
 * instance. Callers obtain an implementation from DaggerLocationComponent and pass an object to
 * the inject overload that matches its type.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationFragment;
import jp.co.bravoro.alligatorxx.modules.location.LocationModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.location.LocationRepository;
import jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationViewModel;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;

@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        LocationModule.class
    }
)
public interface LocationComponent {
    // Overloads are resolved by the argument's static type, so an object passed through a variable
    // of another listed type reaches that type's injection only.
    void inject(LocationFragment locationFragment);

    void inject(LocationViewModel locationViewModel);

    void inject(LocationModel locationModel);

    void inject(LocationRepository locationRepository);

    void inject(LocationApiService locationApiService);

    void inject(LocationRemoteMediator locationRemoteMediator);

    void inject(LocationUserItemViewModel locationUserItemViewModel);

    void inject(LocationEventBannerItemViewModel locationEventBannerItemViewModel);

    void inject(LocationBannerItemViewModel locationBannerItemViewModel);
}
