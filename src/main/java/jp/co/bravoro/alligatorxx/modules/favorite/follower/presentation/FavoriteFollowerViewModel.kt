/*
 * Publishes a paged list of favorite followers and a UI state for them. The follower stream
 * combines the list filter with the premium flag, and each emission cancels the previous paging
 * flow, reads the stored public key once and requests a new pager. Keyword and sort are passed
 * only when the filter and that part of it are both enabled; otherwise they are null. The paging
 * data is cached in the view model scope. Settings and premium flows are collected from init into
 * one state object, and one-off events go out through shared flows.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class FavoriteFollowerViewModel @Inject constructor(
    favoriteFollowerRepository: FavoriteFollowerRepository,
    favoriteFilterRepository: FavoriteFilterRepository,
    private val settingRepository: SettingRepository,
    private val premiumRepository: PremiumRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * Starts from the default state, and the collectors in init fill each field as its source
     * emits.
     */
    private val _uiState = MutableStateFlow(FavoriteFollowerUiState())
    val uiState: StateFlow<FavoriteFollowerUiState> = _uiState.asStateFlow()

    // Reloads the follower list whenever the filter or the premium state changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val favoriteFollowers: Flow<PagingData<FavoriteFollower>> = combine(
        favoriteFilterRepository.listFilter,
        premiumRepository.isEnabled
    ) { filterData, isPremium ->
        filterData to isPremium
    }.flatMapLatest { (filter, _) ->
        userPreferencesRepository.data.first().let { pref ->
            favoriteFollowerRepository.get(pref.publicKey, filter.takeIf{ it.isEnabled && it.isKeywordEnabled }?.keyword, filter.takeIf{ it.isEnabled && it.isSortEnabled }?.sort)
        }.flow
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                // Copies the current state so that only the unit system changes, and the
                // protection and premium fields keep their last values.
                _uiState.value = uiState.value.copy(unitSystem = it)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = uiState.value.copy(isUserProtection = it)
            }
        }
        viewModelScope.launch {
            premiumRepository.isEnabled.collect {
                _uiState.value = uiState.value.copy(isPremium = it)
            }
        }
    }

    /**
     * Has no replay, so a key emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit: SharedFlow<String> = _visit.asSharedFlow()
    /**
     * Returns the launched job so a caller can wait for the emission or cancel it.
     */
    fun visit(publicKey: String): Job =
        viewModelScope.launch(Dispatchers.Main) { _visit.emit(publicKey) }

    private val _openPremium = MutableSharedFlow<Unit>()
    val openPremium: SharedFlow<Unit> = _openPremium.asSharedFlow()
    fun openPremium(): Job =
        viewModelScope.launch(Dispatchers.Main) { _openPremium.emit(Unit) }
}
