/*
 * Connects the breeding fragment to the shared BreedingModel. Filter settings are the model's own
 * StateFlows, read synchronously, while writes are launched on the main dispatcher in
 * viewModelScope.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BreedingFollowViewModel @Inject constructor(
    private val breedingModel: BreedingModel
) : ViewModel() {
    val breedingFilterEnabled: StateFlow<Boolean> = breedingModel.breedingFilterEnabled
    val breedingFilterKeywordEnabled: StateFlow<Boolean> = breedingModel.breedingFilterKeywordEnabled
    val breedingFilterKeyword: StateFlow<String?> = breedingModel.breedingFilterKeyword
    val breedingFilterSortEnabled: StateFlow<Boolean> = breedingModel.breedingFilterSortEnabled
    val breedingFilterSort: StateFlow<Int> = breedingModel.breedingFilterSort
    var isFilterChangedFollow: StateFlow<Boolean> = breedingModel.isFilterChangedFollow

    /**
     * Returns the launched Job. The model update runs after this call returns and is cancelled if
     * the view model is cleared before it starts.
     */
    fun setBreedingFollowCount(publicKey: String, count: Int): Job =
        viewModelScope.launch(
            Dispatchers.Main
        ) {
            breedingModel.setBreedingFollowCount(publicKey, count)
        }

    fun setIsFilterChangedFollow(enabled: Boolean): Job =
        viewModelScope.launch(Dispatchers.Main) {
            breedingModel.setIsFilterChangedFollow(enabled)
        }
}
