/*
 * Drives a place search bar using the Places SDK: typed text fetches autocomplete predictions into
 * the UI state, and a chosen suggestion fetches that place's location. All state lives in one
 * StateFlow, replaced by a copy on each change, while chosen coordinates go out through a
 * SharedFlow. Network calls run on the IO dispatcher inside Main-dispatched viewModelScope
 * coroutines, and failures other than cancellation are dropped without changing state.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.kotlin.awaitFetchPlace
import com.google.android.libraries.places.api.net.kotlin.awaitFindAutocompletePredictions

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.location.LatLng

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MapSearchBarViewModel @Inject constructor(
    internal val placesClient: PlacesClient
): ViewModel() {
    private val _uiState = MutableStateFlow(MapSearchBarUiState())
    val  uiState: StateFlow<MapSearchBarUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so a LatLng emitted while nothing collects is lost.
     */
    private val _selectedLatLng = MutableSharedFlow<LatLng>()
    val selectedLatLng: SharedFlow<LatLng> = _selectedLatLng.asSharedFlow()

    /**
     * Holds the latest setQuery job, so a new query cancels the previous request before its older
     * results can replace newer ones.
     */
    private var queryJob: Job? = null

    fun expandSearchBar() {
        _uiState.value = _uiState.value.copy(isExpand = true)
    }

    fun collapseSearchBar() {
        _uiState.value = _uiState.value.copy(isExpand = false)
    }

    /**
     * Resets overwrite to null and returns the Job so callers can join it.
     */
    fun initializedQuery(): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(overwrite = null)
        }

    fun setQuery(query: String): Job {
        queryJob?.cancel()
        return viewModelScope.launch(Dispatchers.Main) {
            val response = try {
                withContext(Dispatchers.IO) {
                    placesClient.awaitFindAutocompletePredictions {
                        this.query = query
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // Texts are read with a null style, so toString yields plain strings.
            val suggestions = response.autocompletePredictions.map {
                Suggestion(
                    placeId = it.placeId,
                    title = it.getPrimaryText(null).toString(),
                    address = it.getSecondaryText(null).toString()
                )
            }
            // query is stored only after predictions arrive, so it lags the typed text and keeps
            // its old value on failure.
            _uiState.value =
                _uiState.value.copy(query = query, suggestions = suggestions)
        }.also { queryJob = it }
    }

    fun clearQuery(): Job =
        viewModelScope.launch(Dispatchers.Main) {
            // Empties suggestions and sets overwrite to an empty string, leaving query unchanged.
            _uiState.value = _uiState.value.copy(suggestions = listOf(), overwrite = "")
        }

    fun setSuggestion(suggestion: Suggestion): Job =
        viewModelScope.launch(Dispatchers.Main) {
            val response = try {
                withContext(Dispatchers.IO) {
                    placesClient.awaitFetchPlace(
                        suggestion.placeId,
                        listOf(Place.Field.LOCATION)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // A place with no location ends here with state untouched.
            val location = response.place.location ?: return@launch
            _uiState.value = _uiState.value
                .copy(
                    overwrite = suggestion.title,
                    suggestions = listOf()
                )
            // State is updated first because emit may suspend until collectors receive the
            // coordinates.
            _selectedLatLng.emit(LatLng(location.latitude, location.longitude))
        }


}
