/*
 * Holds the shop detail screen's Compose state in uiState. setShopId stores the id, starts
 * collecting the model's shop data stream on the main dispatcher into uiState, then starts a load
 * on the IO dispatcher. openReport signals the screen through a shared flow that only ever emits
 * true.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ShopViewModel @Inject constructor(
    private val model: ShopModel
) : ViewModel() {

    var uiState by mutableStateOf(ShopDetailUiState())
        private set

    /**
     * The returned Job is not kept, so nothing here cancels a load except clearing viewModelScope.
     */
    private fun loadShop(shopId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        model.loadShopData(shopId)
    }
    fun setShopId(shopId: Int){
        uiState = uiState.copy(shopId = shopId)

        // The collector is launched before loadShop, so it is already running when the IO load
        // starts. Each emission replaces only shopData and keeps the shopId set above.
        viewModelScope.launch(Dispatchers.Main) {
            model.getShopData(shopId).collect {
                uiState = uiState.copy(shopData = it)
            }
        }
        loadShop(shopId)
    }
    /**
     * With no replay buffer, an emit while nothing is collecting openReport is dropped rather than
     * queued.
     */
    private val _openReport = MutableSharedFlow<Boolean>()
    val openReport: SharedFlow<Boolean> = _openReport.asSharedFlow()
    fun openReport() = viewModelScope.launch{
        _openReport.emit(true)
    }

}
