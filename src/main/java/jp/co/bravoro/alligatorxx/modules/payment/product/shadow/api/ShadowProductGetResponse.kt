/*
 * Holds the getproducts reply: a result code, the products read from the data key, and the
 * shadows.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api

import com.squareup.moshi.Json

data class ShadowProductGetResponse(
    val result: Int,
    @Json(name = "data")
    val products: List<ShadowProduct>,
    @Json(name = "shadows")
    val shadows: List<Shadow>
)
