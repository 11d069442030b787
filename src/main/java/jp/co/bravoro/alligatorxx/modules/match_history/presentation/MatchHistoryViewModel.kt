/*
 * Drives the match history screen: it pages match histories out of the local database, with a
 * remote mediator that fetches from the API using the currently selected evaluation filters. Every
 * filter change builds a fresh pager. UI state gathers premium status, unit system and user
 * protection from repositories, along with the dialog targets. Like and nope first call their use
 * cases, then save the updated history through the repository. Visit requests reach the screen as
 * one-shot events on a shared flow.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryRemoteMediator
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryRepository
import jp.co.bravoro.alligatorxx.modules.match_history.domain.LikeMatchHistoryUseCase
import jp.co.bravoro.alligatorxx.modules.match_history.domain.NopeMatchHistoryUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class MatchHistoryViewModel @Inject constructor(
    private val database: Database,
    private val matchHistoryRepository: MatchHistoryRepository,
    private val matchHistoryApiService: MatchHistoryApiService,
    private val premiumRepository: PremiumRepository,
    private val settingRepository: SettingRepository,
    private val likeMatchHistoryUseCase: LikeMatchHistoryUseCase,
    private val nopeMatchHistoryUseCase: NopeMatchHistoryUseCase,
) : ViewModel() {
    /**
     * Every update copies the current state and replaces one field, so the screen always sees one
     * whole snapshot.
     */
    private val _uiState = MutableStateFlow<MatchHistoryUiState>(MatchHistoryUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts with all three evaluation types selected; toggleFilter adds or removes one at a time,
     * so the set can end up empty.
     */
    private val _filters =
        MutableStateFlow<Set<EvaluationType>>(setOf(EvaluationType.LIKE, EvaluationType.NOPE, EvaluationType.MATCHING))
    val filters = _filters.asStateFlow()

    // A new pager is built whenever the selected filters change
    val matchHistories = filters.flatMapLatest { filters ->
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            remoteMediator = MatchHistoryRemoteMediator(
                database,
                matchHistoryRepository,
                matchHistoryApiService,
                filters,
            ),
            pagingSourceFactory = { database.matchHistoryDao.get() }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * Has no replay or buffer, so a visit emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit = _visit.asSharedFlow()

    /**
     * Each collector runs for the life of viewModelScope and writes just its own field of the
     * state.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            premiumRepository.isEnabled.collect { isEnabled ->
                _uiState.value = _uiState.value.copy(isPremium = isEnabled)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.value = _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }
    }

    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(publicKey)
    }

    /**
     * Example: toggling NOPE on {LIKE, NOPE, MATCHING} gives {LIKE, MATCHING}; the new set makes
     * flatMapLatest drop the old pager and build a new mediator with these filters.
     */
    fun toggleFilter(filter: EvaluationType) = viewModelScope.launch(Dispatchers.Main) {
        _filters.update {
            if (filters.value.contains(filter)) {
                it.minus(filter)
            } else {
                it.plus(filter)
            }
        }
    }

    /**
     * A non-premium user gets the premium induction flag instead of the dialog, and no target is
     * stored.
     */
    fun showLikeConfirm(matchHistory: MatchHistory) =
        viewModelScope.launch(Dispatchers.Main) {
            if (!uiState.value.isPremium) {
                _uiState.value = _uiState.value.copy(showPremiumInduction = true)
                return@launch
            }
            _uiState.value = _uiState.value.copy(showLikeConfirm = matchHistory)
        }

    fun hideLikeConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showLikeConfirm = null)
    }

    /**
     * The use case returns a success flag and a matching flag; on failure nothing is saved and the
     * state is left as it was.
     */
    fun like(matchHistory: MatchHistory) = viewModelScope.launch(Dispatchers.Main) {
        val (isSuccess, isMatching) = likeMatchHistoryUseCase(matchHistory)
        if (!isSuccess) {
            return@launch
        }
        // Example: isMatching true stores MATCHING and opens the matching dialog; false stores
        // LIKE and shows nothing more.
        val updatedMatchHistory = matchHistory.copy(
            data = matchHistory.data.copy(userEvaluation = if (isMatching) EvaluationType.MATCHING else EvaluationType.LIKE)
        )
        matchHistoryRepository.save(updatedMatchHistory)
        if (isMatching) {
            _uiState.value = _uiState.value.copy(showMatching = updatedMatchHistory)
        }
    }

    fun showNopeConfirm(matchHistory: MatchHistory) =
        viewModelScope.launch(Dispatchers.Main) {
            if (!uiState.value.isPremium) {
                _uiState.value = _uiState.value.copy(showPremiumInduction = true)
                return@launch
            }
            _uiState.value = _uiState.value.copy(showNopeConfirm = matchHistory)
        }

    /**
     * Unlike hideLikeConfirm, this updates the state directly instead of launching a coroutine.
     */
    fun hideNopeConfirm() {
        _uiState.value = _uiState.value.copy(showNopeConfirm = null)
    }

    /**
     * Follows the same path as like, but the evaluation is always NOPE and no dialog follows.
     */
    fun nope(matchHistory: MatchHistory) = viewModelScope.launch(Dispatchers.Main) {
        val isSuccess = nopeMatchHistoryUseCase(matchHistory)
        if (!isSuccess) {
            return@launch
        }
        val updatedMatchHistory = matchHistory.copy(
            data = matchHistory.data.copy(
                userEvaluation = EvaluationType.NOPE
            )
        )
        matchHistoryRepository.save(updatedMatchHistory)
    }

    fun hidePremiumInduction() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPremiumInduction = false)
    }

    fun hideMatching() {
        _uiState.value = _uiState.value.copy(showMatching = null)
    }

    /**
     * Reuses the pair's chat room, or else addresses a new one by the matched user's public key.
     * onCreated gets the room id, or null when the user is not matched.
     */
    fun createChatRoom(
        data: MatchHistory.Data,
        chatRoom: String?,
        onCreated: (String?) -> Unit
    ) = viewModelScope.launch(Dispatchers.Main) {
        // Example: chatRoom "r1" passes "r1" whatever the evaluation; chatRoom null with MATCHING
        // passes the public key; chatRoom null with LIKE passes null.
        onCreated(chatRoom ?: data.publicKey.takeIf { data.userEvaluation == EvaluationType.MATCHING })
    }

    companion object {
        /**
         * Paging loads 20 items per page; PagingConfig's default initial load is three pages, so
         * 60 items.
         */
        private const val PAGE_SIZE = 20
    }
}
