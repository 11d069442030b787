/*
 * Envelope of the list endpoint: a result code plus the advertisements for the requested slice.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api.response

data class AdvertisementGetResponse(
    val result: Int,
    var data: MutableList<Advertisement>
)
