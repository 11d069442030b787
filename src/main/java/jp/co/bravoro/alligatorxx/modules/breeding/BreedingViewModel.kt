/*
 * Holds the tab layout and the follow and follower counts for a breeding screen. setPublicKey
 * pushes a key into a flow; both count flows switch to the repository query for the newest key and
 * drop the older one. The same call recomputes whether that key matches the stored user key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.common.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class BreedingViewModel @Inject constructor(breedingModel: BreedingModel, breedingRepository: BreedingRepository) : ViewModel() {
    var followTab = 0
    var followerTab = 1
    var filterTab = 2
    var tabCount = 3
    /**
     * This holds the values, not the fields, so later changes to the indexes reach it only when
     * setPublicBreedingList rebuilds it.
     */
    var tabList: List<Int> = listOf(followTab, followerTab, filterTab)

    private val publicKey = MutableStateFlow<String>("")

    private val _isOwner = MutableStateFlow(false)
    val isOwner = _isOwner.asStateFlow()

    /**
     * Collection starts with the first subscriber and then keeps running for the ViewModel scope;
     * readers see null until the repository emits.
     */
    val followCount = publicKey.flatMapLatest { breedingRepository.getFollowCount(it) }.stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = null)
    val followerCount = publicKey.flatMapLatest { breedingRepository.getFollowerCount(it) }.stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = null)

    val isFilter = breedingModel.breedingFilterEnabled

    // A hidden tab gets index -1 and the remaining tabs shift down
    fun setPublicBreedingList(publicBreedingList: Int) {
        when (publicBreedingList) {
            0 ->  {
                followTab = 0
                followerTab = -1
                filterTab = 1
                tabCount = 2
            }
            1 ->  {
                followTab = -1
                followerTab = 0
                filterTab = 1
                tabCount = 2
            }
            2 ->  {
                followTab = 0
                followerTab = 1
                filterTab = 2
                tabCount = 3
            }
        }
        // Any other input keeps the previous indexes but still rebuilds the list; for input 1 it
        // becomes [-1, 0, 1].
        tabList = listOf(followTab, followerTab, filterTab)
    }

    fun setPublicKey(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        this@BreedingViewModel.publicKey.emit(publicKey)
        // Runs after the emit, on the main dispatcher.
        _isOwner.value = publicKey == User.getString("public_key")
    }
}
