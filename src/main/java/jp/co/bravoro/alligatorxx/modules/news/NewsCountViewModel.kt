package jp.co.bravoro.alligatorxx.modules.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NewsCountViewModel @Inject constructor(
    private val newsCountModel: NewsCountModel
): ViewModel() {
    val count: StateFlow<Int> = newsCountModel.count

    /**
     * Runs on Main and the repository moves the save to IO; the returned Job lets callers wait for
     * it.
     */
    fun setCount(count: Int): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            newsCountModel.setCount(count)
        }
    }
}
