/*
 * Backs one list row. The adapter stores the row's DomesticPopularUser here on each bind, and
 * visitUser forwards that row's user to the injected DomesticPopularUserModel.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;

public class DomesticPopularUserItemViewModel extends ViewModel {
    @Inject
    DomesticPopularUserModel domesticPopularUserModel;

    private DomesticPopularUser domesticPopularUser;

    public DomesticPopularUserItemViewModel() {
        // Injecting in the constructor sets domesticPopularUserModel before any other call. Each
        // instance builds its own component.
        DaggerPopularComponent.create().inject(this);
    }

    public void setDomesticPopular(DomesticPopularUser domesticPopularUser) {
        this.domesticPopularUser = domesticPopularUser;
    }

    public DomesticPopularUser getDomesticPopularUser() {
        return domesticPopularUser;
    }

    public void visitUser() {
        // Skips placeholder rows, for which the adapter stored null.
        if (domesticPopularUser == null) return;
        domesticPopularUserModel.visit(domesticPopularUser.userWithProfileImage.user);
    }
}
