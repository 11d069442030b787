/*
 * Backs a shop screen by merging the shop, its social media links and the user's language into one
 * ShopUiState flow for the UI to observe. The shop id comes from saved state, and the rest of the
 * state is filled in as the repository flows emit. The four init coroutines run concurrently under
 * viewModelScope and stop when the ViewModel is cleared. Image viewer and copy events change only
 * the preview index or the copied signal.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shop.shop.domain.FindShopUseCase
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository
import jp.co.bravoro.alligatorxx.modules.social_media.domain.FetchSocialMediaUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ShopViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ShopRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val findShop: FindShopUseCase,
    private val socialMediaRepository: SocialMediaRepository,
    private val fetchSocialMedia: FetchSocialMediaUseCase,
) : ViewModel(){
    // Construction fails with an exception when the "shop_id" argument is missing, so the screen
    // must always be opened with it.
    private val shopId: Int = savedStateHandle.get<Int>("shop_id") ?: throw IllegalArgumentException()

    // Only shopId is set here; the other fields keep their defaults until their flows emit.
    private val _uiState = MutableStateFlow(ShopUiState(shopId = shopId))
    val uiState: StateFlow<ShopUiState> = _uiState.asStateFlow()

    // With no replay, an event emitted while nothing is collecting is lost.
    private val _copied = MutableSharedFlow<Unit>()
    val copied: SharedFlow<Unit> = _copied.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO){
            // fetchSocialMedia runs to completion before collection starts.
            fetchSocialMedia()
            withContext(Dispatchers.Main){
                socialMediaRepository.get().collect {
                    // update applies each change atomically, so concurrent writers from the other
                    // coroutines don't overwrite each other's fields.
                    _uiState.update { state -> state.copy(socialMedia = it) }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.get(shopId).collect {
                _uiState.update { state -> state.copy(shop = it) }
            }
        }

        // Runs alongside the collector above, with no ordering between them.
        viewModelScope.launch(Dispatchers.IO) {
            findShop(shopId)
        }

        viewModelScope.launch(Dispatchers.Main) {
            userPreferencesRepository.language.collect {
                _uiState.update { state -> state.copy(language = Language.find(it)) }
            }
        }
    }

    fun showImagesViewer(previewImageIndex: Int) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.update { state -> state.copy(previewImageIndex = previewImageIndex) }
    }

    fun hideImagesViewer() = viewModelScope.launch(Dispatchers.Main) {
        // -1 is the index that marks the viewer as hidden, while showImagesViewer(2) would open it
        // at the third image.
        _uiState.update { state -> state.copy(previewImageIndex = -1) }
    }

    // Only signals a copy on API level 32 and below.
    fun notifyCopied() = viewModelScope.launch {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) _copied.emit(Unit)
    }

}
