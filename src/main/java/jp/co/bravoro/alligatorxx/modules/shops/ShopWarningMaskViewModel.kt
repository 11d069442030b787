/*
 * Keeps whether the shop warning mask is visible. It reads a stored flag when created, and
 * accept() hides the mask and then writes and saves that flag as false.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.launch

class ShopWarningMaskViewModel @Inject constructor() : ViewModel() {

    var uiState by mutableStateOf(ShopWarningMaskUiState())
        private set

    init {
        viewModelScope.launch {
            // The flag defaults to true, so the mask shows until accept() has saved false once.
            uiState = uiState.copy(showWarningMask = User.getBoolean("is_accept_shop_view",true))
        }
    }

    fun accept() {
        uiState = uiState.copy(showWarningMask = false)
        User.setBoolean("is_accept_shop_view",false)
        User.save()
    }
}
