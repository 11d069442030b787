/*
 * Keeps the follow and follower counts for the like screen in one state flow. Both counts come
 * from the stored public key. Two coroutines started in init each watch that key and copy the
 * shared state to write their own field.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowRepository
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class LikeViewModel @Inject constructor(
    likeFollowRepository: LikeFollowRepository,
    likeFollowerRepository: LikeFollowerRepository,
    userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    // Flowはプロパティ
    private val publicKey = userPreferencesRepository.data.map { it.publicKey }

    /**
     * Counts stay at zero until a count arrives for a non-null key.
     */
    private val _uiState = MutableStateFlow(LikeUiState())
    val uiState: StateFlow<LikeUiState> = _uiState.asStateFlow()

    init {
        // 1. publicKeyの変更を監視 -> followCountをStateFlowに反映
        viewModelScope.launch {
            publicKey
                .filterNotNull()
                .flatMapLatest { likeFollowRepository.getCount(it) }
                .filterNotNull()
                .collect { followCount ->
                    _uiState.value = _uiState.value.copy(followCount = followCount.count)
                }
        }

        // 2. publicKeyの変更を監視 -> followerCountをStateFlowに反映
        viewModelScope.launch {
            publicKey
                .filterNotNull()
                .flatMapLatest { likeFollowerRepository.getCount(it) }
                .filterNotNull()
                .collect { followerCount ->
                    _uiState.value = _uiState.value.copy(followerCount = followerCount.count)
                }
        }
    }
}
