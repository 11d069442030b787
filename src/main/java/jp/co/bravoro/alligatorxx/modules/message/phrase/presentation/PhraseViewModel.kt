/*
 * Holds the state of a phrase create and edit screen and exposes a paged phrase list. The list is
 * read from the database's paging source, while a remote mediator built from the same repository,
 * API service and database loads pages into it. Dialog flags, the edited phrase and the input text
 * share one state flow, and each UI method replaces it with a copy on the main dispatcher. Create
 * and update send the current text to the API on the IO dispatcher and save the returned phrase
 * through the repository only when the result is 1.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.message.phrase.api.PhraseApiService
import jp.co.bravoro.alligatorxx.modules.message.phrase.api.PhraseRemoteMediator
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

const val PHRASE_MAX_COUNT = 5

/**
 * setText rejects any input longer than this many characters.
 */
private const val PHRASE_MAX_LENGTH = 200

class PhraseViewModel @Inject constructor(private val phraseRepository : PhraseRepository, private val phraseApiService: PhraseApiService, private val database: Database) : ViewModel() {
    private val _uiState = MutableStateFlow(PhraseUiState())
    val uiState: StateFlow<PhraseUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collecting the flow again does not restart
     * loading; each page holds 5 items.
     */
    @OptIn(ExperimentalPagingApi::class)
    val phrases: Flow<PagingData<Phrase>> = Pager(
        config = PagingConfig(
            pageSize = 5,
        ),
        remoteMediator = PhraseRemoteMediator(phraseRepository, phraseApiService, database),
        pagingSourceFactory = { database.phraseDao.getPagingSource() }
    ).flow.cachedIn(viewModelScope)

    fun showCreate() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showCreate = true,
            text = TextFieldValue("")
        )
    }
    fun hideCreate() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showCreate = false
        )
    }
    fun setText(value: TextFieldValue) = viewModelScope.launch(Dispatchers.Main) {
        // An over-long value is dropped rather than cut, so pasting 201 characters leaves the
        // previous text unchanged.
        if (value.text.length > PHRASE_MAX_LENGTH) return@launch
        _uiState.value = _uiState.value.copy(
            text = value
        )
    }
    fun create() = viewModelScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.IO) {
            phraseApiService.create(uiState.value.text.text)
        }

        if (response == null) {
            return@launch
        }

        if (response.result == 1) {
            val phrase = response.phrase.toEntity()
            phraseRepository.save(phrase)
        }
    }

    /**
     * Stores the phrase whose id update later sends, and fills the field with its current wording.
     */
    fun showEdit(phrase: Phrase) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showEdit = true,
            phrase = phrase,
            text = TextFieldValue(phrase.phrase)
        )
    }
    fun hideEdit() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showEdit = false
        )
    }
    fun update() = viewModelScope.launch(Dispatchers.Main) {
        // Without a phrase chosen through showEdit there is no id to update, so nothing is sent.
        if (uiState.value.phrase == null) return@launch

        val response = withContext(Dispatchers.IO) {
            phraseApiService.update(uiState.value.phrase!!.id, uiState.value.text.text)
        }

        if (response == null) {
            return@launch
        }

        if (response.result == 1) {
            val phrase = response.phrase.toEntity()
            phraseRepository.save(phrase)
        }
    }
}
