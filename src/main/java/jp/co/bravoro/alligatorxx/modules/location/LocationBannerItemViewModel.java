/*
 * Backs one location banner row: a caller sets the banner, and the open and close-confirmation
 * actions pass it to the injected LocationModel. The constructor creates a Dagger
 * LocationComponent and injects locationModel itself, so instances can be built with a plain new.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.location.DaggerLocationComponent;

public class LocationBannerItemViewModel extends ViewModel {
    private Location.LocationBanner locationBanner;
    @Inject
    LocationModel locationModel;

    public LocationBannerItemViewModel(){
        DaggerLocationComponent.create().inject(this);
    }

    public Location.LocationBanner getLocationBanner() {
        return locationBanner;
    }

    public void setLocationBanner(Location.LocationBanner locationBanner) {
        this.locationBanner = locationBanner;
    }

    public void openLocationBanner() {
        // An action taken before a banner is set is ignored and does not reach the model.
        if (locationBanner == null) {
            return;
        }
        locationModel.setOpenLocationBanner(locationBanner);
    }

    public void confirmCloseLocationBanner() {
        if (locationBanner == null) {
            return;
        }
        locationModel.setConfirmCloseLocationBanner(locationBanner);
    }
}
