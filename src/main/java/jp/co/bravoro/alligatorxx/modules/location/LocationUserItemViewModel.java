/*
 * Holds one Location.User for an item and, on visitUser, passes it to a LocationModel injected in
 * the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.location.DaggerLocationComponent;

public class LocationUserItemViewModel extends ViewModel {
    @Inject
    LocationModel locationModel;
    private Location.User user;

    public LocationUserItemViewModel() {
        DaggerLocationComponent.create().inject(this);
    }

    public Location.User getUser() {
        return user;
    }

    public void setUser(Location.User user) {
        this.user = user;
    }

    /**
     * With no user set, the call does nothing.
     */
    public void visitUser() {
        if (user == null) {
            return;
        }
        locationModel.setVisitUser(user);
    }
}
