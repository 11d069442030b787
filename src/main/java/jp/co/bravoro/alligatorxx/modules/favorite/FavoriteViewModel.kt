/*
 * Turns a public key into live follow and follower counts: setPublicKey pushes the key into a
 * state flow, and each count flow switches to the repository query for the newest key. The filter
 * flag comes straight from the model.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class FavoriteViewModel @Inject constructor(
    favoriteModel: FavoriteModel,
    favoriteRepository: FavoriteRepository
) :
    ViewModel() {

    var followTab = 0
    var followerTab = 1
    var filterTab = 2
    var tabCount = 3

    private val publicKey = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous key's query. The repository flow starts at first
     * collection, stays active for the ViewModel's life, and reads null until it emits.
     */
    @ExperimentalCoroutinesApi
    val followCount: StateFlow<FavoriteFollowCount?> =
        publicKey.flatMapLatest { favoriteRepository.getFollowCount(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    @ExperimentalCoroutinesApi
    val followerCount: StateFlow<FavoriteFollowerCount?> =
        publicKey.flatMapLatest { favoriteRepository.getFollowerCount(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val isFilter: StateFlow<Boolean?>

    /**
     * StateFlow skips a key equal to the current one, so repeating a key triggers no new query.
     */
    fun setPublicKey(key: String) = viewModelScope.launch(Dispatchers.Main) {
        publicKey.emit(key)
    }

    init {
        isFilter = favoriteModel.favoriteFilterEnabled
    }
}
