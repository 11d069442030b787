/*
 * Holds the breeding filter settings as state flows, seeding each from stored User values when the
 * instance is built and writing every change back through User. Each filter setter emits the new
 * value, raises both the follow and follower changed flags, and then persists and saves. The two
 * flags are cleared only through their own setters. Follow and follower counts skip this state and
 * go straight to the repository.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BreedingModel @Inject constructor(private val breedingRepository: BreedingRepository) {
    /**
     * Stored values are read from User only once, at construction, so later writes to User made
     * outside these setters never reach these flows.
     */
    private val _breedingFilterEnabled: MutableStateFlow<Boolean> = MutableStateFlow(User.getBoolean("breeding_filter_enabled", false))
    val breedingFilterEnabled = _breedingFilterEnabled.asStateFlow()

    private val _breedingFilterKeywordEnabled: MutableStateFlow<Boolean> = MutableStateFlow(User.getBoolean("breeding_filter_keyword_enabled", false))
    val breedingFilterKeywordEnabled = _breedingFilterKeywordEnabled.asStateFlow()

    /**
     * The keyword starts as an empty string when nothing is stored, but the type also allows null,
     * which setBreedingFilterKeyword passes unchanged to both the flow and User.
     */
    private val _breedingFilterKeyword: MutableStateFlow<String?> = MutableStateFlow(User.getString("breeding_filter_keyword", ""))
    val breedingFilterKeyword = _breedingFilterKeyword.asStateFlow()

    private val _breedingFilterSortEnabled: MutableStateFlow<Boolean> = MutableStateFlow(User.getBoolean("breeding_filter_sort_enabled", false))
    val breedingFilterSortEnabled = _breedingFilterSortEnabled.asStateFlow()

    private val _breedingFilterSort: MutableStateFlow<Int> = MutableStateFlow(User.getInt("breeding_filter_sort", 0))
    val breedingFilterSort = _breedingFilterSort.asStateFlow()

    /**
     * StateFlow ignores an emit equal to its current value, so while this flag is still true
     * another filter change does not notify collectors again; it must be set back to false before
     * the next change can be seen.
     */
    private val _isFilterChangedFollow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFilterChangedFollow = _isFilterChangedFollow.asStateFlow()

    private val _isFilterChangedFollower: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFilterChangedFollower = _isFilterChangedFollower.asStateFlow()

    suspend fun setBreedingFollowCount(publicKey: String?, count: Int) = breedingRepository.setFollowCount(publicKey, count)

    suspend fun setBreedingFollowerCount(publicKey: String?, count: Int) = breedingRepository.setFollowerCount(publicKey, count)

    /**
     * The flows are updated before User is written, so collectors already hold the new value even
     * if saving then throws.
     */
    suspend fun setBreedingFilterEnabled(enabled: Boolean) {
        _breedingFilterEnabled.emit(enabled)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)

        User.setBoolean("breeding_filter_enabled", enabled)
        User.save()
    }

    suspend fun setBreedingFilterKeywordEnabled(enabled: Boolean) {
        _breedingFilterKeywordEnabled.emit(enabled)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)

        User.setBoolean("breeding_filter_keyword_enabled", enabled)
        User.save()
    }

    suspend fun setBreedingFilterKeyword(keyword: String?) {
        _breedingFilterKeyword.emit(keyword)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)

        User.setString("breeding_filter_keyword", keyword)
        User.save()
    }

    suspend fun setBreedingFilterSortEnabled(enabled: Boolean) {
        _breedingFilterSortEnabled.emit(enabled)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)

        User.setBoolean("breeding_filter_sort_enabled", enabled)
        User.save()
    }

    suspend fun setBreedingFilterSort(sort: Int) {
        _breedingFilterSort.emit(sort)
        _isFilterChangedFollow.emit(true)
        _isFilterChangedFollower.emit(true)

        User.setInt("breeding_filter_sort", sort)
        User.save()
    }

    suspend fun setIsFilterChangedFollow(enabled: Boolean) = _isFilterChangedFollow.emit(enabled)

    suspend fun setIsFilterChangedFollower(enabled: Boolean) = _isFilterChangedFollower.emit(enabled)
}
