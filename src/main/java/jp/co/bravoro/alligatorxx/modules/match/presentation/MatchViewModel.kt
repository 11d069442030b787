/*
 * Holds the match screen's state as one MatchUiState in a StateFlow, and every write replaces it
 * with a modified copy. Startup coroutines load the first batch of candidates and mirror the
 * thumbnail, settings, external links and tutorial flags into that state. Like and nope actions
 * call their use cases and then may load more candidates through fetch(). Navigation to history or
 * back is sent as one-shot SharedFlow events, and each is emitted only after pending nopes have
 * been sent.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.match.domain.FetchMatchesUseCase
import jp.co.bravoro.alligatorxx.modules.match.domain.GetMatchUsersUseCase
import jp.co.bravoro.alligatorxx.modules.match.domain.IsNeedFetchUseCase
import jp.co.bravoro.alligatorxx.modules.match.domain.NopeUseCase
import jp.co.bravoro.alligatorxx.modules.match.domain.SendLikeUseCase
import jp.co.bravoro.alligatorxx.modules.match.domain.SendNopesUseCase
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The constructor takes its repositories and use cases by injection; getMatchUsersUseCase is used
 * only once, to build the paging flow.
 */
class MatchViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val externalLinkRepository: ExternalLinkRepository,
    internal val userPreferencesRepository: UserPreferencesRepository,
    getMatchUsersUseCase: GetMatchUsersUseCase,
    private val fetchMatchesUseCase: FetchMatchesUseCase,
    private val sendLikeUseCase: SendLikeUseCase,
    private val nopeUseCase: NopeUseCase,
    private val sendNopesUseCase: SendNopesUseCase,
    private val isNeedFetch: IsNeedFetchUseCase,
) : ViewModel() {


    // マッチングの状態
    internal val _uiState = MutableStateFlow(MatchUiState())
    /**
     * This is a read-only view for the screen; _uiState stays internal, so other code in the
     * module can still write it.
     */
    val uiState: StateFlow<MatchUiState> = _uiState.asStateFlow()

    // マッチするユーザーの取得
    val matchUsers: Flow<PagingData<MatchUser>> =
        getMatchUsersUseCase()
            .flow
            .cachedIn(viewModelScope)

    // マッチするユーザーの履歴へ移動
    private val _openMatchHistory = MutableSharedFlow<Unit>()
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing is collecting is lost.
     */
    val openMatchHistory = _openMatchHistory.asSharedFlow()

    private val _back = MutableSharedFlow<Unit>()
    val back = _back.asSharedFlow()


    init {
        // マッチorNopeするユーザーリストの取得
        viewModelScope.launch {
            // refresh() starts its own coroutine, so this outer launch only starts it and does not
            // wait for the fetch.
            refresh()
        }

        // サムネイル取得
        viewModelScope.launch(Dispatchers.IO) {
            userPreferencesRepository.data.map { it.profileImages }.collect {
                // The thumbnail number is re-read from the current preferences on each emission;
                // if no profile image carries that number, myProfileImage becomes null.
                val thumbnail = it.firstOrNull { value ->
                    value.imageNumber == userPreferencesRepository.data.first().thumbnail
                }
                // Reading the state, copying it and assigning it is not atomic, and doing every
                // write on Main keeps these writes from interleaving.
                withContext(Dispatchers.Main) {
                    _uiState.value =
                        _uiState.value.copy(myProfileImage = thumbnail)
                }
            }
        }

        // センシティブ制限の設定
        viewModelScope.launch(Dispatchers.IO) {
            settingRepository.isUserProtection.collect {
                withContext(Dispatchers.Main) {
                    _uiState.value =
                        _uiState.value.copy(isUserProtection = it)
                }
            }
        }

        // 単位設定の設定
        viewModelScope.launch(Dispatchers.IO) {
            settingRepository.unitSystem.collect {
                withContext(Dispatchers.Main) {
                    _uiState.value =
                        _uiState.value.copy(unitSystem = it)
                }
            }
        }

        // 外部リンクの取得
        viewModelScope.launch(Dispatchers.IO) {
            externalLinkRepository.get().collect {
                // Switches to Main before writing the state, like the other collectors.
                withContext(Dispatchers.Main) {
                    _uiState.value =
                        _uiState.value.copy(externalLinks = it)
                }
            }
        }
        // チュートリアルの設定
        viewModelScope.launch(Dispatchers.IO) {
            // Both flags default to true, so each tutorial shows until its hide function stores
            // false.
            val showMatchTutorial = User.getBoolean("show_match_tutorial", true)
            val showMatchHistoryTutorial = User.getBoolean("show_match_history_tutorial", true)
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        showMatchTutorial = showMatchTutorial,
                        showMatchHistoryTutorial = showMatchHistoryTutorial
                    )
            }
        }
    }


    /**
     * All stop flags are cleared before the refresh call, so a limit or an empty result from an
     * earlier load no longer blocks fetch(); the caller gets the Job back.
     */
    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isLoading = true, isEmpty = false, isLimit = false, isEndOfPagination = false)
        val result = fetchMatchesUseCase(isRefresh = true)
        _uiState.value = _uiState.value.copy(isLoading = false, isEmpty = result.isEmpty, isLimit = result.isLimit, isEndOfPagination = result.isEndOfPagination)
    }

    // データの取得
    private suspend fun fetch() {
        // If the last result reported a limit or no candidates, later likes and nopes load nothing
        // until refresh() clears those flags.
        if (uiState.value.isLimit || uiState.value.isEmpty)
            return
        // isNeedFetch decides from the end-of-pagination flag whether more candidates must be
        // loaded now.
        if (!isNeedFetch(uiState.value.isEndOfPagination)) {
            return
        }
        // This is the same reset-then-apply pattern as refresh(), but without isRefresh, so it
        // loads the next batch and does not reload from the start.
        _uiState.value = _uiState.value.copy(isLoading = true, isEmpty = false, isLimit = false, isEndOfPagination = false)
        val result = fetchMatchesUseCase()
        _uiState.value = _uiState.value.copy(isLoading = false, isEmpty = result.isEmpty, isLimit = result.isLimit, isEndOfPagination = result.isEndOfPagination)
    }


    fun like(matchUser: MatchUser) = viewModelScope.launch(Dispatchers.Main) {

        // isLoading covers only the like request; the following fetch() sets it again on its own.
        _uiState.value = _uiState.value.copy(isLoading = true)

        val isMatching = sendLikeUseCase(matchUser)

        _uiState.value = _uiState.value.copy(isLoading = false)

        // When the like produces a match, the matched user is stored for the match overlay until
        // hideMatching() clears isMatching.
        if (isMatching) {
            _uiState.value = _uiState.value.copy(
                isMatching = true,
                matchingUser = matchUser
            )
        }

        // This runs whether or not the like produced a match, so the candidate list is topped up
        // after each like.
        fetch()
    }

    fun nope(matchUser: MatchUser) = viewModelScope.launch(Dispatchers.Main) {
        // Unlike like(), nope sets no loading flag before fetch().
        nopeUseCase(matchUser)
        fetch()
    }

    fun hideMatching() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(isMatching = false)
        }

    fun showUserProfile(matchUser: MatchUser) =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(showUserProfile = matchUser)
        }

    fun hideUserProfile() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(showUserProfile = null)
        }

    fun hideMatchingTutorial() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(showMatchTutorial = false)
            User.setBoolean("show_match_tutorial", false)
        }

    fun hideMatchHistoryTutorial() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(showMatchHistoryTutorial = false)
            User.setBoolean("show_match_history_tutorial", false)
        }

    fun openMatchHistory() =
        viewModelScope.launch(Dispatchers.Main) {
            // ロード中は処理しない
            if (_uiState.value.isLoading) return@launch
            // Setting isLoading here also makes a second tap return at the check above until the
            // nopes have been sent.
            _uiState.value = _uiState.value.copy(isLoading = true)
            // 保存しきれていないnope状態のデータを保存
            sendNopesUseCase()
            _uiState.value = _uiState.value.copy(isLoading = false)
            // The event is emitted after sendNopesUseCase returns, so the history screen opens
            // only once pending nopes have been sent.
            _openMatchHistory.emit(Unit)
        }


    fun hideSensitiveMask(profileImage: MatchUser.ProfileImage) =
        viewModelScope.launch(Dispatchers.Main) {
            // distinct() keeps the list free of duplicates, so unmasking an image that is already
            // shown leaves the list unchanged.
            _uiState.value = _uiState.value.copy(showImages = _uiState.value.showImages.plus(profileImage).distinct())
        }

    fun back() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // 保存しきれていないnope状態のデータを保存
            sendNopesUseCase()
            _uiState.value = _uiState.value.copy(isLoading = false)
            // As in openMatchHistory(), the back event is emitted only after pending nopes have
            // been sent.
            _back.emit(Unit)
        }


    /**
     * This shows the match overlay for any user without sending a like.
     */
    fun showMatchingDebug(matchUser: MatchUser) =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                isMatching = true,
                matchingUser = matchUser
            )
        }


}
