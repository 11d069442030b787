/*
 * Calls ShopReportApi and gives callers the parsed body or null, so they never handle a Response
 * themselves.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class ShopReportApiService @Inject constructor(
    private val api: ShopReportApi
) {
    suspend fun fetchTypes() = try{
        with(api.fetchTypes()){
            // A non-2xx status gives null, and body() can also be null on a successful call.
            if(isSuccessful) body() else null
        }
    }catch (e: ApiException){
        null
    }

    suspend fun send(
        shopId: Int,
        shopReportTypeId: Int,
        comment: String?,
    ) = try {
        with(api.send(shopId, shopReportTypeId, comment)){
            if(isSuccessful) body() else null
        }
    } catch (e: ApiException) {
        null
    }
}
