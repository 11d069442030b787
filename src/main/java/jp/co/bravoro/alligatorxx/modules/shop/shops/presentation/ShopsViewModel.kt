/*
 * Supplies the shop list screen with one UI state flow and three paged streams. Pickup shops and
 * categories are paged straight from the repository. The shop list is rebuilt whenever the
 * selected categories or the coupon filter change. The coupon and category toggles share one tap
 * timestamp, so an accepted tap on either blocks both for the debounce period.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShop
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.FetchShopCategoriesUseCase
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.GetPickupShopsUseCase
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.GetShopsPagerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject

class ShopsViewModel @Inject constructor(
    private val shopRepository: ShopRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val getShopsPager: GetShopsPagerUseCase,
    private val fetchShopCategories: FetchShopCategoriesUseCase,
    private val getPickupShops: GetPickupShopsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ShopsUiState())
    val uiState: StateFlow<ShopsUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe get the cached
     * pages instead of reloading.
     */
    val pickupShops: Flow<PagingData<PickupShop>> =
        shopRepository.getPickupShopsPager().flow.cachedIn(viewModelScope)

    val shopCategories: Flow<PagingData<ShopCategory>> =
        shopRepository.getCategoriesPager().flow.cachedIn(viewModelScope)

    /**
     * The coupon filter starts as false and is combined with the selected categories to choose the
     * shop pager.
     */
    private val hasCoupon = MutableStateFlow(false)

    /**
     * transformLatest cancels the previous pager when categories or the coupon flag change, so
     * only pages for the newest query are emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val shops: Flow<PagingData<Shop>> = shopRepository.getSelectedCategories().combine(hasCoupon) { c, h -> c to h }
        .transformLatest { (categories, hasCoupon) ->
            coroutineScope {
                // shareIn runs in this coroutineScope, so the shared pager stops when the next
                // emission cancels the block.
                emitAll(
                    getShopsPager(categories, hasCoupon).flow.shareIn(
                        this, SharingStarted.WhileSubscribed(), 1
                    )
                )
            }
        }.cachedIn(viewModelScope)


    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Mirrors the coupon filter into uiState so the UI reads it from the same state object
            // as the other fields.
            hasCoupon.collect {
                _uiState.update { state ->
                    state.copy(
                        hasCoupon = it
                    )
                }
            }
        }
        // Categories are fetched first and pickup shops second, in sequence, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            fetchShopCategories()
            getPickupShops()
        }
        viewModelScope.launch {
            userPreferencesRepository.unit.collect {
                // A null unit skips this update and keeps the previous unit, because
                // return@collect leaves the lambda before update writes.
                _uiState.update { state -> state.copy(unit = it ?: return@collect) }
            }
        }
        viewModelScope.launch {
            userPreferencesRepository.language.collect {
                _uiState.update { state -> state.copy(language = Language.find(it)) }
            }
        }
    }

    fun showShopDescription() = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { it.copy(isShopDescriptionVisible = true) }
    }

    fun hideShopDescription() = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { it.copy(isShopDescriptionVisible = false) }
    }

    // Taps arriving within this period after the previous accepted tap are ignored.
    private var lastClickTime by mutableLongStateOf(0L)
    private val debouncePeriod = 500.milliseconds.inWholeMilliseconds

    fun toggleHasCoupon(hasCoupon: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        val currentTime = System.currentTimeMillis()
        // For example, with the last accepted tap at 1000 ms, a tap at 1400 ms gives 400 ≤ 500 and
        // is dropped, while a tap at 1501 ms is accepted; the initial 0 lets the first tap
        // through.
        if (currentTime - lastClickTime <= debouncePeriod) {
            return@launch
        }
        lastClickTime = currentTime
        // The new value reaches shops through the combine and reaches uiState through the
        // collector in init.
        this@ShopsViewModel.hasCoupon.emit(hasCoupon)
    }

    fun toggleSelectedCategory(category: ShopCategory) =
        viewModelScope.launch(Dispatchers.Main) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime <= debouncePeriod) {
                return@launch
            }
            lastClickTime = currentTime
            // Only the stored category is flipped here; the shop list updates when
            // getSelectedCategories emits the new selection.
            withContext(Dispatchers.IO) {
                val updatedCategory =
                    category.data.copy(isSelected = !category.data.isSelected)
                shopRepository.insertCategory(updatedCategory)
            }
        }
}
