/*
 * Wraps each call endpoint of CallApi in a suspend function that returns the response body when
 * the response is successful and null otherwise. Every method follows the same try, check
 * isSuccessful, return body or null shape and differs only in which exceptions it turns into null.
 * auth and hangUp catch only ApiException. outgoing, incoming and answer catch any Exception but
 * rethrow a fixed set of call-specific ApiException subtypes, and every other exception becomes
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.call.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class CallApiService @Inject constructor(
    private val callApi: CallApi
) {
    /**
     * Only ApiException is caught here, so any other exception propagates to the caller.
     */
    suspend fun auth(): CallApiResponse.AuthResponse? {
        return try {
            val response = callApi.auth()
            if (response.isSuccessful) {
                // A successful response can still have a null body, and that null is returned as
                // is.
                response.body()
            } else {
                null
            }
        } catch (ex: ApiException) {
            null
        }
    }

    suspend fun outgoing(publicKey: String, callMode: CallMode): CallApiResponse.OutgoingResponse? {
        return try {
            // The call mode is sent as its text value, not as the enum itself.
            val response = callApi.outgoing(publicKey, callMode.text)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (ex: Exception) {
            // Call-specific failures are passed on to the caller; anything else yields null
            when (ex) {
                is ApiException.UserNotFoundException,
                is ApiException.Call.SessionClosedException,
                is ApiException.Call.RetrieveChannelFailedException,
                is ApiException.Call.BusyException,
                is ApiException.Call.UndeliverableException -> {
                    throw ex
                }
            }
            // Reached only when no branch above matched, because a matching branch throws.
            null
        }
    }

    suspend fun incoming(sessionId: String): CallApiResponse.IncomingResponse? {
        return try {
            val response = callApi.incoming(sessionId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (ex: Exception) {
            // Rethrows the same set as outgoing except UserNotFoundException, which here yields
            // null.
            when (ex) {
                is ApiException.Call.SessionClosedException,
                is ApiException.Call.RetrieveChannelFailedException,
                is ApiException.Call.BusyException,
                is ApiException.Call.UndeliverableException -> {
                    throw ex
                }
            }
            null
        }
    }

    suspend fun answer(sessionId: String): CallApiResponse.AnswerResponse? {
        return try {
            val response = callApi.answer(sessionId)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (ex: Exception) {
            // Rethrows the same four call exceptions as incoming.
            when (ex) {
                is ApiException.Call.SessionClosedException,
                is ApiException.Call.RetrieveChannelFailedException,
                is ApiException.Call.BusyException,
                is ApiException.Call.UndeliverableException -> {
                    throw ex
                }
            }
            null
        }
    }

    /**
     * Like auth, only ApiException is caught, so other exceptions propagate.
     */
    suspend fun hangUp(sessionId: String): CallApiResponse.HangResponse? {
        return try {
            val response = callApi.hangUp(sessionId)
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
