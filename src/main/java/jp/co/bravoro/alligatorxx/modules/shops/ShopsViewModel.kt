/*
 * Drives a shop listing screen by exposing cached paging flows for categories, pickup shops and
 * shops. The shop list is rebuilt whenever the model's selected categories or the coupon filter
 * change. The coupon filter lives in a state flow that is mirrored into uiState. Coupon and
 * category changes share one click timestamp, so a change arriving no more than 500 ms after the
 * last accepted one is dropped. Category and pickup loading starts at construction.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop
import jp.co.bravoro.alligatorxx.modules.social.SocialLink
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

class ShopsViewModel @Inject constructor(
    private val model: ShopsModel, private val socialLink: SocialLink
) : ViewModel() {

    var uiState by mutableStateOf(ShopsUiState())
        private set

    private val hasCoupon = MutableStateFlow(false)
    val effect = Channel<Effect>()
    var shopCategories: Flow<PagingData<ShopCategoryData>> = model.getShopCategoryPager().flow.cachedIn(viewModelScope)
    var pickupShops: Flow<PagingData<PickupShop>> = model.getPickupShopPager().flow.cachedIn(viewModelScope)

    private val _shouldOpenOfficialX = MutableSharedFlow<Boolean>()
    val shouldOpenOfficialX: SharedFlow<Boolean> = _shouldOpenOfficialX.asSharedFlow()

    /**
     * Time of the last accepted click; starting at 0 lets the first click through.
     */
    private var lastClickTime by mutableLongStateOf(0L)

    // Minimum interval between accepted clicks, in milliseconds
    private val debouncePeriod = 500.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds

    /**
     * transformLatest cancels the previous coroutineScope when a new pair arrives, so only the
     * newest pager is collected; shareIn replays its last page and stops with that scope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    var shops: Flow<PagingData<ShopData>> = combine(
        model.getSelectedCategories(), hasCoupon
    ) { selectedCategories, hasCoupon ->
        selectedCategories to hasCoupon
    }.transformLatest { (categories, onlyCoupon) ->
        coroutineScope {
            emitAll(model.getShopPager(categories, onlyCoupon).flow.shareIn(this, SharingStarted.Lazily, 1))
        }
    }.cachedIn(viewModelScope)

    init {
        // The state flow replays its current value, so this runs once with false at start, then on
        // each distinct change.
        viewModelScope.launch(Dispatchers.Main) {
            hasCoupon.collect { hasCoupon ->
                uiState = uiState.copy(hasCoupon)
            }
        }

        // Pickup shops load only after loadCategories returns.
        viewModelScope.launch(Dispatchers.IO) {
            model.loadCategories()
            model.loadPickupShops()
        }
    }

    fun updateHasCoupon(hasCoupon: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        val clickTime = System.currentTimeMillis()
        // Example: last accepted at 10,000 ms, a click at 10,400 gives 400, which is dropped; a
        // click at 10,501 is accepted.
        if (clickTime - lastClickTime <= debouncePeriod) return@launch
        lastClickTime = clickTime

        // A StateFlow ignores an equal value, so repeating the current choice does not rebuild
        // shops.
        this@ShopsViewModel.hasCoupon.emit(hasCoupon)
    }

    fun toggleSelectedCategory(category: ShopCategoryData): Job = viewModelScope.launch(Dispatchers.IO) {
        val clickTime = System.currentTimeMillis()
        // Runs on IO but shares lastClickTime with updateHasCoupon, so either kind of click can
        // drop the other.
        if (clickTime - lastClickTime <= debouncePeriod) return@launch
        lastClickTime = clickTime

        model.toggleSelectedCategory(category)
    }

    fun setShouldOpenX(shouldOpenX: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        // The shared flow has no replay, so a value emitted while nothing collects is lost.
        _shouldOpenOfficialX.emit(shouldOpenX)
    }

    fun openOfficialX(context: Context) {
        socialLink.openX(context, "NineMonsters")
    }
}
