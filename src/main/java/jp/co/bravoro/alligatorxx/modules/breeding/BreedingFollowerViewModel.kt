/*
 * Gives the breeding follower screen read-only views of filter state held in the injected
 * BreedingModel, and forwards its two writes to that model. The fragment reads these StateFlow
 * values directly when it builds requests, so it sees whatever the model holds at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BreedingFollowerViewModel @Inject constructor(
    private val breedingModel: BreedingModel
) : ViewModel() {

    val breedingFilterEnabled: StateFlow<Boolean> = breedingModel.breedingFilterEnabled
    val breedingFilterKeywordEnabled: StateFlow<Boolean> = breedingModel.breedingFilterKeywordEnabled
    val breedingFilterKeyword: StateFlow<String?> = breedingModel.breedingFilterKeyword
    val breedingFilterSortEnabled: StateFlow<Boolean> = breedingModel.breedingFilterSortEnabled
    val breedingFilterSort: StateFlow<Int> = breedingModel.breedingFilterSort

    var isFilterChangedFollower: StateFlow<Boolean> = breedingModel.isFilterChangedFollower

    /**
     * Each setter launches on the main dispatcher in viewModelScope, so the write is queued rather
     * than applied inline, and it is cancelled if the view model is cleared before it runs.
     */
    fun setBreedingFollowerCount(publicKey: String, count: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        breedingModel.setBreedingFollowerCount(publicKey, count)
    }

    fun setIsFilterChangedFollower(enabled: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        breedingModel.setIsFilterChangedFollower(enabled)
    }
}
