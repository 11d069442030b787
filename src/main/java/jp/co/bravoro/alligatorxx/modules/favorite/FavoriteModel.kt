/*
 * Holds the favourites filter settings (enabled, keyword toggle, keyword, sort toggle, sort value)
 * as StateFlows seeded once from User at construction. Each filter setter emits the new value,
 * raises both follow and follower change flags, then writes the value back to User and calls save.
 * The change flags exist only in memory. Follow and follower counts are not kept here and go
 * straight to FavoriteRepository.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FavoriteModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) {
    /**
     * Seeded only at construction, so later User writes made outside these setters will not reach
     * this flow.
     */
    private val _favoriteFilterEnabled = MutableStateFlow(User.getBoolean("favorite_filter_enabled", false))
    val favoriteFilterEnabled: StateFlow<Boolean> = _favoriteFilterEnabled.asStateFlow()

    private val _favoriteFilterKeywordEnabled = MutableStateFlow(User.getBoolean("favorite_filter_keyword_enabled", false))
    val favoriteFilterKeywordEnabled: StateFlow<Boolean> = _favoriteFilterKeywordEnabled.asStateFlow()

    private val _favoriteFilterKeyword = MutableStateFlow(User.getString("favorite_filter_keyword", ""))
    val favoriteFilterKeyword = _favoriteFilterKeyword.asStateFlow()

    private val _favoriteFilterSortEnabled = MutableStateFlow(User.getBoolean("favorite_filter_sort_enabled", false))
    val favoriteFilterSortEnabled: StateFlow<Boolean> = _favoriteFilterSortEnabled.asStateFlow()

    /**
     * Defaults to 0 when no value has been stored under this key.
     */
    private val _favoriteFilterSort = MutableStateFlow(User.getInt("favorite_filter_sort", 0))
    val favoriteFilterSort: StateFlow<Int> = _favoriteFilterSort.asStateFlow()

    /**
     * Starts false on every construction. Any filter setter sets it true, and only
     * setIsFilterChangedFollow sets it back.
     */
    private val _isFilterChangedFollow = MutableStateFlow(false)
    val isFilterChangedFollow: StateFlow<Boolean> = _isFilterChangedFollow.asStateFlow()

    private val _isFilterChangedFollower = MutableStateFlow(false)
    val isFilterChangedFollower: StateFlow<Boolean> = _isFilterChangedFollower.asStateFlow()

    /**
     * Plain pass-throughs to the repository. They do not touch any filter state or change flag.
     */
    suspend fun setFavoriteFollowCount(publicKey: String, count: Int) = favoriteRepository.setFollowCount(publicKey, count)
    suspend fun setFavoriteFollowerCount(publicKey: String, count: Int) = favoriteRepository.setFollowerCount(publicKey, count)

    /**
     * The flow is updated before User is saved, so collectors can see the new value before it has
     * been persisted.
     */
    suspend fun setFavoriteFilterEnabled(enabled: Boolean) {
        _favoriteFilterEnabled.emit(enabled)
        // StateFlow drops a value equal to the current one, so while a flag is already true,
        // collectors are not notified again.
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)
        User.setBoolean("favorite_filter_enabled", enabled)
        User.save()
    }

    suspend fun setFavoriteFilterKeywordEnabled(enabled: Boolean) {
        _favoriteFilterKeywordEnabled.emit(enabled)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)
        User.setBoolean("favorite_filter_keyword_enabled", enabled)
        User.save()
    }

    suspend fun setFavoriteFilterKeyword(keyword: String) {
        _favoriteFilterKeyword.emit(keyword)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)
        User.setString("favorite_filter_keyword", keyword)
        User.save()
    }

    suspend fun setFavoriteFilterSortEnabled(enabled: Boolean) {
        _favoriteFilterSortEnabled.emit(enabled)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)
        User.setBoolean("favorite_filter_sort_enabled", enabled)
        User.save()
    }

    suspend fun setFavoriteFilterSort(sort: Int) {
        _favoriteFilterSort.emit(sort)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)
        User.setInt("favorite_filter_sort", sort)
        User.save()
    }

    /**
     * The only way to clear the follow flag, since the filter setters only ever write true to it.
     */
    suspend fun setIsFilterChangedFollow(enabled: Boolean) {
        _isFilterChangedFollow.emit(enabled)
    }

    suspend fun setIsFilterChangedFollower(enabled: Boolean) {
        _isFilterChangedFollower.emit(enabled)
    }
}
