/*
 * Exposes the talk list screen's state, a paged list of talks, and pin and unpin actions that
 * update the local store before the server answers. Talks are read page by page from the
 * database's paging source while TalkRemoteMediator fills the database from the API. Settings
 * flows and dialog flags are merged into one StateFlow, and one-shot outcomes go out through
 * separate shared flows. showPinConfirm must run before pin, and showUnpinConfirm before unpin,
 * because the actions read the key (and the pin time) that those calls store in the state.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import jp.co.bravoro.alligatorxx.modules.talk.api.TalkApiService
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRemoteMediator
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class TalkViewModel @Inject constructor(
    private val talkRepository: TalkRepository,
    private val settingRepository: SettingRepository,
    private val talkApiService: TalkApiService,
    database: Database,
    messageCountRepository: MessageCountRepository,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {
    companion object {
        /**
         * With 20, the pager prefetches when 10 items remain and loads 40 items on the first load.
         */
        const val PAGE_SIZE = 20
    }

    private val _uiState = MutableStateFlow(TalkUiState())
    val uiState: StateFlow<TalkUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, such as the screen after
     * a configuration change, gets cached pages instead of starting a new load.
     */
    @OptIn(ExperimentalPagingApi::class)
    val talks: Flow<PagingData<Talk>> = Pager(
        config = PagingConfig(
            PAGE_SIZE,
            prefetchDistance = PAGE_SIZE / 2,
            enablePlaceholders = true,
            initialLoadSize = PAGE_SIZE * 2,
        ),
        remoteMediator = TalkRemoteMediator(
            database = database,
            talkApiService = talkApiService,
            talkRepository = talkRepository,
            messageCountRepository = messageCountRepository,
        ),
        pagingSourceFactory = { database.talkDao.getPagingSource() },
    ).flow.cachedIn(viewModelScope)

    /**
     * No replay and no buffer: emit waits for active collectors, and an event sent while nothing
     * collects is lost.
     */
    private val _pinned = MutableSharedFlow<Unit>()
    val pinned = _pinned.asSharedFlow()

    /**
     * Carries the server's pin limit so the UI can show it.
     */
    private val _isPinLimit = MutableSharedFlow<Int>()
    val isPinLimit = _isPinLimit.asSharedFlow()

    private val _userNotFound = MutableSharedFlow<Unit>()
    val userNotFound = _userNotFound.asSharedFlow()

    private val _alreadyBlocked = MutableSharedFlow<Unit>()
    val alreadyBlocked = _alreadyBlocked.asSharedFlow()

    private val _unpinned = MutableSharedFlow<Unit>()
    val unpinned = _unpinned.asSharedFlow()

    /**
     * Each collector copies its setting into the state as it changes. Both run on viewModelScope's
     * main dispatcher, so their read-then-copy updates do not interleave.
     */
    init {
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { protection ->
                _uiState.value = _uiState.value.copy(isUserProtection = protection)
            }
        }
    }

    fun showPinConfirm(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(pinPublicKey = publicKey, isPinConfirmVisible = true)
    }

    /**
     * Only the dialog flag is cleared, so pinPublicKey stays set and pin() still sees it
     * afterwards.
     */
    fun hidePinConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isPinConfirmVisible = false)
    }

    /**
     * Without a stored key nothing happens. A non-premium user gets the premium prompt instead,
     * and nothing is pinned locally or sent.
     */
    fun pin() = viewModelScope.launch(Dispatchers.Main) {
        if (_uiState.value.pinPublicKey == null) return@launch
        if (!premiumRepository.isEnabled()) {
            _uiState.value = _uiState.value.copy(isInductionPremiumVisible = true)
            return@launch
        }
        // Pin locally before the request and undo it when the request fails.
        talkRepository.pin(_uiState.value.pinPublicKey!!, System.currentTimeMillis())
        // A null response from the API counts as a failure, so the local pin is removed again.
        val response = try {
            withContext(Dispatchers.IO) { talkApiService.pin(_uiState.value.pinPublicKey!!) } ?: run {
                talkRepository.unpin(_uiState.value.pinPublicKey!!)
                return@launch
            }
        } catch (e: ApiException.UserNotFoundException) {
            talkRepository.unpin(_uiState.value.pinPublicKey!!)
            _userNotFound.emit(Unit)
            return@launch
        } catch (e: ApiException.BlockException) {
            talkRepository.unpin(_uiState.value.pinPublicKey!!)
            _alreadyBlocked.emit(Unit)
            return@launch
        }
        // Any result other than 1 undoes the optimistic pin. On a limit hit, it is undone using the key
        // the server returns, and the limit reaches the UI. Otherwise the server's record replaces
        // the local row.
        if (response.result == 1) {
            if (response.isLimit) {
                talkRepository.unpin(response.data.publicKey)
                _isPinLimit.emit(response.pinLimit)
            } else {
                // The server's version of the talk is stored through the same save path used for
                // fetched talks.
                talkRepository.save(listOf(response.data.toRecord()))
                _pinned.emit(Unit)
            }
        } else {
            talkRepository.unpin(_uiState.value.pinPublicKey!!)
        }
    }

    /**
     * Only hides the premium prompt; the pending key is kept.
     */
    fun dismissInductionPremium() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isInductionPremiumVisible = false)
    }

    /**
     * pinnedAt is kept so that a failed unpin can put the pin back with its original time rather
     * than the current time.
     */
    fun showUnpinConfirm(publicKey: String, pinnedAt: Long) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            unpinPublicKey = publicKey,
            unpinPinnedAt = pinnedAt,
            isUnpinConfirmVisible = true,
        )
    }

    fun hideUnpinConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isUnpinConfirmVisible = false)
    }

    fun unpin() = viewModelScope.launch(Dispatchers.Main) {
        // Only the key is checked; unpinPinnedAt is read with !! on failure paths, so it must have
        // been set together with the key by showUnpinConfirm.
        if (_uiState.value.unpinPublicKey == null) return@launch
        // Unpin locally before the request and restore the pin when no response or a failure arrives.
        talkRepository.unpin(_uiState.value.unpinPublicKey!!)
        val response = try {
            withContext(Dispatchers.IO) { talkApiService.unpin(_uiState.value.unpinPublicKey!!) } ?: run {
                talkRepository.pin(_uiState.value.unpinPublicKey!!, _uiState.value.unpinPinnedAt!!)
                return@launch
            }
        } catch (e: ApiException.UserNotFoundException) {
            _unpinned.emit(Unit)
            return@launch
        }
        // For example, a result of 0 restores the pin with unpinPinnedAt, so the talk keeps its
        // earlier position among pinned talks.
        if (response.result == 1) {
            talkRepository.save(listOf(response.data.toRecord()))
            _unpinned.emit(Unit)
        } else {
            talkRepository.pin(_uiState.value.unpinPublicKey!!, _uiState.value.unpinPinnedAt!!)
        }
    }
}
