/*
 * Keeps five phrases in a StateFlow, loaded from the User keys phrase_1 to phrase_5 when the
 * repository is constructed.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.data

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhraseRepository {

    private val _phrases = MutableStateFlow(listOf<String>(User.getString("phrase_1"), User.getString("phrase_2"), User.getString("phrase_3"), User.getString("phrase_4"), User.getString("phrase_5")))
    val phrases: StateFlow<List<String>> = _phrases.asStateFlow()

    /**
     * pos is zero-based, so 0 writes phrase_1. Storage is saved on the IO dispatcher before the
     * updated list is emitted. A pos outside 0..4 throws when the list is updated.
     */
    suspend fun save(pos: Int, phrase: String) {
        withContext(Dispatchers.IO) {
            User.setString("phrase_${pos+1}", phrase)
            User.save()
        }
        _phrases.emit(_phrases.value.toMutableList().apply {
            this[pos] = phrase
        })
    }
}
