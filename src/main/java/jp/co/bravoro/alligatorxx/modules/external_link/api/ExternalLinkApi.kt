/*
 * Declares the suspend GET call that returns the raw external links reply.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.api

import retrofit2.Response
import retrofit2.http.GET

interface ExternalLinkApi {
    @GET("external-links/get")
    suspend fun get(): Response<ExternalLinkGetResponse>
}
