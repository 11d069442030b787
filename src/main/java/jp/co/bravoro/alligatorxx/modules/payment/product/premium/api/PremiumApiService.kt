/*
 * Fetches premium products and turns failures into null.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

/**
 * プレミアム商品をAPI経由で取得するサービス
 */
class PremiumApiService @Inject constructor(
    private val api: PremiumApi
) {
    suspend fun get(): PremiumProductGetResponse? {
        try {
            val response = api.get()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        // Reached on a non-2xx status or a caught ApiException; other exceptions still propagate.
        return null
    }
}
