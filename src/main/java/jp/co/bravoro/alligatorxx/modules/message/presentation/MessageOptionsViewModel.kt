/*
 * Keeps the image options screen state in a StateFlow, alongside a paged, cached stream of
 * sent-image history. State changes run on the main dispatcher and replace the whole state through
 * copy. Camera detection and deletion run on the IO dispatcher. select and unselect build the list
 * that delete consumes, after which the selection is cleared and edit mode ends.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.file.ImageManager
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageOptionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sendImageHistoryRepository: SendImageHistoryRepository,
    private val imageManager: ImageManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow(MessageOptionsUiState())
    val uiState: StateFlow<MessageOptionsUiState> = _uiState.asStateFlow()

    init {
        // The camera feature query runs off the main thread; until it completes, hasCamera keeps
        // its default of true.
        viewModelScope.launch(Dispatchers.IO) {
            val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            _uiState.update {
                it.copy(
                    hasCamera = hasCamera,
                )
            }
        }
    }
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a screen that collects again reuses them
     * instead of reloading.
     */
    val sendImageHistories: Flow<PagingData<SendImageHistory>> = sendImageHistoryRepository.get().flow
        .cachedIn(viewModelScope)

    fun startEdit() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isEditing = true
        )
    }
    fun endEdit() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isEditing = false
        )
    }
    /**
     * For each selected item, the image file is deleted before its history entry; the selection is
     * cleared and edit mode left on Main only after every item is processed.
     */
    fun delete() = viewModelScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            // The selection is read once here, so items selected while deletion runs are not
            // deleted but are still cleared afterwards.
            uiState.value.selected.forEach {
                imageManager.delete(it.uri)
                sendImageHistoryRepository.delete(it)
            }
        }
        _uiState.value = _uiState.value.copy(
            isEditing = false,
            selected = emptyList()
        )
    }
    fun select(sendImageHistory: SendImageHistory) = viewModelScope.launch(Dispatchers.Main) {
        val list = _uiState.value.selected.toMutableList()
        // Selecting the same item twice stores it twice, since no duplicate check is made.
        list.add(sendImageHistory)
        _uiState.value = _uiState.value.copy(
            selected = list
        )
    }
    fun unselect(sendImageHistory: SendImageHistory) = viewModelScope.launch(Dispatchers.Main)  {
        val list = _uiState.value.selected.toMutableList()
        // Removes only the first entry equal to the argument; an item not in the list leaves it
        // unchanged.
        list.remove(sendImageHistory)
        _uiState.value = _uiState.value.copy(
            selected = list
        )
    }
}
