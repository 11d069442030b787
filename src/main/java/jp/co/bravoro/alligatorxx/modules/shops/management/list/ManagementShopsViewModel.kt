/*
 * Holds the screen state for the managed shop list and passes user actions on to the model. The
 * paged shop flow comes from the model and is cached in viewModelScope, so every collector shares
 * the same loaded pages. On creation the view model starts loading categories and shops on the IO
 * dispatcher. The disclaimer and terms flags live in Compose state, so composables that read them
 * recompose whenever a show or hide call replaces the state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 管理店舗一覧の画面コントロールモデル
 */
@HiltViewModel
class ManagementShopsViewModel @Inject constructor (
    private val model: ManagementShopsModel
) : ViewModel() {

    /**
     * Backed by MutableState, so a composable that reads getUiState() recomposes whenever
     * setUiState() stores a new object.
     */
    private val state: MutableState<ManagementShopsUiState> = mutableStateOf(
        ManagementShopsUiState()
    )

    /**
     * Pagingデータ
     */
    val managementShops: Flow<PagingData<ShopData>> = model.getManagementShops().flow.cachedIn(viewModelScope)

    /**
     * Runs after managementShops is initialised, because property initialisers and init blocks run
     * in textual order. The two loads run concurrently, so neither is guaranteed to finish first.
     */
    init {
        loadCategories()
        loadManagementShops()
    }

    /**
     * UIStateの設定
     * @param state 新しいUIState
     */
    private fun setUiState(state: ManagementShopsUiState) {
        this.state.value = state
    }

    /**
     * UIStateの取得
     */
    fun getUiState(): ManagementShopsUiState = state.value

    /**
     * カテゴリーの読み込み
     */
    private fun loadCategories(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            model.loadCategories()
        }

    /**
     * 管理店舗一覧の読み込み
     */
    fun loadManagementShops(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The returned Job lets the caller wait for or cancel the load. It is also cancelled
            // when viewModelScope is cleared.
            model.loadManagementShops()
        }

    /**
     * 店舗の更新
     * @param shopId 店舗ID
     */
    fun renewal(shopId: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            model.renewal(shopId)
        }

    fun showDisclaimer() {
        // copy() changes only this one flag, so the terms flag is kept.
        setUiState(getUiState().copy(
            shouldShowDisclaimer = true
        ))
    }

    fun hideDisclaimer() {
        setUiState(getUiState().copy(
            shouldShowDisclaimer = false
        ))
    }

    fun showTermsOfShop() {
        setUiState(getUiState().copy(
            shouldShowTermsOfShop = true
        ))
    }

    fun hideTermsOfShop() {
        setUiState(getUiState().copy(
            shouldShowTermsOfShop = false
        ))
    }

}
