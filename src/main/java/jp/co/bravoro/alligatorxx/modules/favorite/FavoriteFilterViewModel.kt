/*
 * Exposes the favorite filter settings held by FavoriteModel as read-only flows and forwards each
 * change to that model in a coroutine on the main dispatcher. Reads and writes share that one
 * model, so the UI only sees changes through its StateFlows. Turning the filter on is checked
 * against the user's attribute level and reverted, with a one-off lock-dialog event, when the
 * level is too low.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FavoriteFilterViewModel @Inject constructor(private val favoriteModel : FavoriteModel): ViewModel() {

    val favoriteFilterEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterEnabled

    val favoriteFilterKeywordEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterKeywordEnabled

    val favoriteFilterKeyword: StateFlow<String> = favoriteModel.favoriteFilterKeyword

    val favoriteFilterSortEnabled: StateFlow<Boolean> = favoriteModel.favoriteFilterSortEnabled

    val favoriteFilterSort: StateFlow<Int> = favoriteModel.favoriteFilterSort

    /**
     * Created with no replay, so a dialog request emitted while no collector is active is dropped
     * rather than shown later.
     */
    private val _showLockDialog    = MutableSharedFlow<Boolean>()
    val showLockDialog: SharedFlow<Boolean> = _showLockDialog.asSharedFlow()

    /**
     * Enabling at level 5 stores true, emits the dialog event and then stores false, so observers
     * of favoriteFilterEnabled may briefly see true.
     */
    fun setFavoriteFilterEnabled(enabled : Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFilterEnabled(enabled)
        // Below attribute level 10 the filter is locked: show the dialog and switch it back off
        if (enabled && User.getInt("attribute_level") < 10) {
            _showLockDialog.emit(true)
            favoriteModel.setFavoriteFilterEnabled(false)
        }
    }

    fun setFavoriteFilterKeywordEnabled(enabled: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFilterKeywordEnabled(enabled)
    }

    fun setFavoriteFilterKeyword(keyword: String): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFilterKeyword(keyword)
    }

    fun setFavoriteFilterSortEnabled(enabled: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFilterSortEnabled(enabled)
    }

    fun setFavoriteFilterSort(sort: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        favoriteModel.setFavoriteFilterSort(sort)
    }
}
