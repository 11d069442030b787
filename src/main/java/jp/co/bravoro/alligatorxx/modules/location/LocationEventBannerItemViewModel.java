/*
 * Backs one event banner row: a caller sets the banner, and visitEvent passes it to the injected
 * LocationModel as the event to visit. The constructor fills locationModel through a newly created
 * Dagger LocationComponent.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.location.DaggerLocationComponent;

public class LocationEventBannerItemViewModel extends ViewModel {
    private Location.EventBanner eventBanner;
    @Inject
    LocationModel locationModel;

    public LocationEventBannerItemViewModel(){
        DaggerLocationComponent.create().inject(this);
    }

    public Location.EventBanner getEventBanner() {
        return eventBanner;
    }

    public void setEventBanner(Location.EventBanner eventBanner) {
        this.eventBanner = eventBanner;
    }

    public void visitEvent() {
        // Does nothing until a banner has been set.
        if (eventBanner == null) {
            return;
        }
        locationModel.setVisitEvent(eventBanner);
    }
}
