/*
 * Coordinates phrase editing and sending. Saves go straight to the repository, and its phrases
 * StateFlow is exposed unchanged. The send method posts the phrase at an index, together with a
 * public key, and broadcasts the returned result on apiStatus.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.domain

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApiService
import jp.co.bravoro.alligatorxx.modules.phrase.data.PhraseRepository
import jp.co.bravoro.alligatorxx.modules.phrase.data.SendPhraseResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class PhraseModel @Inject constructor(
    private val phraseApiService: PhraseApiService,
    private val phraseRepository: PhraseRepository,
) {
    /**
     * Has no replay or buffer, so results emitted while nothing is collecting are dropped.
     */
    private val _apiStatus: MutableSharedFlow<SendPhraseResult> = MutableSharedFlow()
    val apiStatus: SharedFlow<SendPhraseResult> = _apiStatus.asSharedFlow()

    val phrases: StateFlow<List<String>> = phraseRepository.phrases

    suspend fun save(index: Int, value: String) {
        phraseRepository.save(index, value)
    }

    suspend fun send(publicKey: String, index: Int) {
        // An index outside the current list throws, and a null response emits nothing.
        phrases.value[index].let { phrase ->
            phraseApiService.send(publicKey, phrase)?.let {
                _apiStatus.emit(it.result)
            }
        }
    }
}
