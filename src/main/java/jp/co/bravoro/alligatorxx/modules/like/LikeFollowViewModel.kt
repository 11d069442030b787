/*
 * Writes a follow count into the like model from a coroutine tied to this ViewModel, so the write
 * is cancelled if the ViewModel is cleared first.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LikeFollowViewModel @Inject constructor(
    private val likeModel: LikeModel
) : ViewModel() {

    /**
     * The returned Job lets callers wait for or cancel the write.
     */
    fun setLikeFollowCount(publicKey: String, count: Int): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            likeModel.setLikeFollowCount(publicKey, count)
        }
    }
}
