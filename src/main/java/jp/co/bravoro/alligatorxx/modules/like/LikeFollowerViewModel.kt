/*
 * Lets the fragment save a follower count without a coroutine of its own, by starting one in
 * viewModelScope and passing the call to LikeModel.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LikeFollowerViewModel @Inject constructor(
    private val likeModel: LikeModel
) : ViewModel() {

    /**
     * The job is cancelled when the view model is cleared, so a save still pending then may not
     * finish.
     */
    fun setLikeFollowerCount(publicKey: String, count: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        likeModel.setLikeFollowerCount(publicKey, count)
    }
}
