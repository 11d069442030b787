/*
 * Exposes favorite-follower filter state from FavoriteModel as read-only StateFlows and forwards
 * follower-count and filter-changed updates to that model. Updates launch in viewModelScope on the
 * main dispatcher, so they are cancelled when the ViewModel is cleared.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FavoriteFollowerViewModel @Inject constructor(
    private val favoriteModel: FavoriteModel
) : ViewModel() {

    /**
     * These hold the model's own flow instances, so observers see the model's state directly.
     */
    val favoriteFilterEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterEnabled
    val favoriteFilterKeywordEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterKeywordEnabled
    val favoriteFilterKeyword: StateFlow<String> = favoriteModel.favoriteFilterKeyword
    val favoriteFilterSortEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterSortEnabled
    val favoriteFilterSort: StateFlow<Int> = favoriteModel.favoriteFilterSort

    /**
     * 検索フラグ
     */
    var isFilterChangedFollower: StateFlow<Boolean> = favoriteModel.isFilterChangedFollower

    /**
     * Returns the launched Job so callers can join or cancel the update.
     */
    fun setFavoriteFollowerCount(publicKey: String, count: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFollowerCount(publicKey, count)
    }

    fun setIsFilterChangedFollower(enabled: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setIsFilterChangedFollower(enabled)
    }

}
