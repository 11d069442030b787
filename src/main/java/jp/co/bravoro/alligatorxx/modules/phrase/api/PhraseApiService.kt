/*
 * Calls PhraseApi.send and returns the parsed body only on a successful HTTP status. Any other
 * status, or an ApiException, yields null.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.phrase.data.SendMessageResponse

class PhraseApiService @Inject constructor(private val phraseApi: PhraseApi) {
    suspend fun send(publicKey: String, phrase: String): SendMessageResponse? {
        try {
            val res = phraseApi.send(publicKey, phrase)
            if(res.isSuccessful) {
                return res.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }
}
