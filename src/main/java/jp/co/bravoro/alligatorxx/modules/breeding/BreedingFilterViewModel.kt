/*
 * Exposes the breeding filter settings from BreedingModel and forwards each change to it on the
 * main dispatcher in viewModelScope. Enabling the filter depends on the user's attribute_level:
 * below 10, a one-shot lock dialog event is emitted and the setting is switched back off.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BreedingFilterViewModel @Inject constructor(
    private val breedingModel: BreedingModel
) : ViewModel() {
    val breedingFilterEnabled = breedingModel.breedingFilterEnabled
    val breedingFilterKeywordEnabled = breedingModel.breedingFilterKeywordEnabled
    val breedingFilterKeyword = breedingModel.breedingFilterKeyword
    val breedingFilterSortEnabled = breedingModel.breedingFilterSortEnabled
    val breedingFilterSort = breedingModel.breedingFilterSort

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _showLockDialog = MutableSharedFlow<Boolean>()
    val showLockDialog = _showLockDialog.asSharedFlow()

    fun setBreedingFilterEnabled(enabled: Boolean) =
        viewModelScope.launch(Dispatchers.Main) {
            // The value is stored before the level check, so at level 5 it is briefly true and is
            // reset to false only after the dialog event.
            breedingModel.setBreedingFilterEnabled(enabled)
            if(!enabled) return@launch
            // Below level 10 the filter is locked: show the lock dialog and turn it back off
            if(User.getInt("attribute_level") < 10) {
                _showLockDialog.emit(true)
                breedingModel.setBreedingFilterEnabled(false)

            }
        }

    fun setBreedingFilterKeywordEnabled(enabled: Boolean) =
        viewModelScope.launch(Dispatchers.Main) {
            breedingModel.setBreedingFilterKeywordEnabled(enabled)
        }


    /**
     * The keyword is passed on as given, with no trimming or empty check here.
     */
    fun setBreedingFilterKeyword(keyword: String) =
        viewModelScope.launch(Dispatchers.Main) {
            breedingModel.setBreedingFilterKeyword(keyword)
        }


    fun setBreedingFilterSortEnabled(enabled: Boolean) =
        viewModelScope.launch(Dispatchers.Main) {
            breedingModel.setBreedingFilterSortEnabled(enabled)
        }

    fun setBreedingFilterSort(sort: Int) =
        viewModelScope.launch(Dispatchers.Main) {
            breedingModel.setBreedingFilterSort(sort)
        }
}
