/*
 * Wraps TalkApi so callers get the parsed body or null. A non-2xx status and most ApiException
 * failures both become null, and only chosen subclasses are rethrown.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class TalkApiService @Inject constructor(private val talkApi: TalkApi) {
    suspend fun get(offset: Int, limit: Int): TalkGetResponse? =
        try {
            talkApi.get(offset, limit).let { if (it.isSuccessful) it.body() else null }
        } catch (e: ApiException) {
            null
        }

    suspend fun pin(publicKey: String?): TalkPinResponse? =
        try {
            talkApi.pin(publicKey).let { if (it.isSuccessful) it.body() else null }
        } catch (e: ApiException.UserNotFoundException) {
            throw e
        } catch (e: ApiException.BlockException) {
            throw e
        } catch (e: ApiException) {
            null
        }

    suspend fun unpin(publicKey: String?): TalkUnpinResponse? =
        try {
            talkApi.unpin(publicKey).let { if (it.isSuccessful) it.body() else null }
        } catch (e: ApiException.UserNotFoundException) {
            throw e
        } catch (e: ApiException) {
            null
        }
}
