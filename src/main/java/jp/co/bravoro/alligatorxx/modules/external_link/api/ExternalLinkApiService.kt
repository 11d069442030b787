package jp.co.bravoro.alligatorxx.modules.external_link.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ExternalLinkApiService @Inject constructor(
    private val externalLinkApi: ExternalLinkApi,
) {
    // Returns null when the request fails or the response is not successful.
    suspend fun get(): ExternalLinkGetResponse? {
        return try {
            val externalLinks = externalLinkApi.get()
            if (externalLinks.isSuccessful) {
                // A successful response with no body also yields null.
                externalLinks.body()
            } else null
        } catch (e: ApiException) {
            // Other exception types are not caught and reach the caller.
            null
        }
    }
}
