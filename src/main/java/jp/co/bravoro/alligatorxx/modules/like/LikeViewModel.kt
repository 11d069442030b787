/*
 * Exposes follow and follower counts for one public key as StateFlows that start as null. Each
 * switches to a fresh repository query whenever setPublicKey changes the key.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LikeViewModel @Inject constructor(
    likeRepository: LikeRepository,
) : ViewModel() {
    /**
     * Shared source for both counts; flatMapLatest cancels the previous key's repository flow when
     * a new key arrives.
     */
    private val publicKey = MutableStateFlow<String>("")

    /**
     * Lazily starts on the first collector, then stays active for viewModelScope's lifetime.
     */
    val followCount =
        publicKey.flatMapLatest { likeRepository.getFollowCount(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val followerCount =
        publicKey.flatMapLatest { likeRepository.getFollowerCount(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * MutableStateFlow ignores a key equal to the current one, so repeating a key starts no new
     * query.
     */
    fun setPublicKey(key: String) =
        viewModelScope.launch(Dispatchers.Main) {
            publicKey.emit(key)
        }
}
