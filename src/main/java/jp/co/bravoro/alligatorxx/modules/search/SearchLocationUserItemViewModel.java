/*
 * Backs one user cell in the search grid. The held SearchLocationUser supplies the public key that
 * visitUser passes to SearchModel, which the constructor injects through a new search component.
 * With no user set, visitUser does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser;

public class SearchLocationUserItemViewModel extends ViewModel {
    @Inject
    SearchModel searchModel;
    private SearchLocationUser searchLocationUser;

    public SearchLocationUserItemViewModel() {
        DaggerSearchComponent.create().inject(this);
    }

    public void visitUser() {
        if(searchLocationUser == null) return;
        // Assumes userWithProfileImage and its user are set; a null in either would throw here.
        searchModel.visitUserPage(searchLocationUser.userWithProfileImage.user.getPublicKey());
    }

    public SearchLocationUser getSearchLocationUser() {
        return searchLocationUser;
    }

    public void setSearchLocationUser(SearchLocationUser searchLocationUser) {
        this.searchLocationUser = searchLocationUser;
    }
}
