/*
 * Wraps PhraseApi so that each call yields either the parsed body or null. A non-success status
 * and an ApiException both become null, so callers cannot tell these failure kinds apart.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class PhraseApiService @Inject constructor(
    private val phraseApi: PhraseApi
) {
    suspend fun get(offset: Int, limit: Int): PhraseGetResponse? {
        return try {
            val response = phraseApi.get(offset, limit)

            if (response.isSuccessful) {
                // body() can itself be null on a successful response, for example an empty body,
                // so null does not always mean the request failed.
                response.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            // Only ApiException is caught here; any other exception thrown by the call propagates
            // to the caller.
            null
        }
    }

    suspend fun create(phrase: String): PhraseCreateResponse? {
        return try {
            val response = phraseApi.create(phrase)

            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }

    suspend fun update(id: Int, phrase: String): PhraseUpdateResponse? {
        return try {
            val response = phraseApi.update(id, phrase)

            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }
}
