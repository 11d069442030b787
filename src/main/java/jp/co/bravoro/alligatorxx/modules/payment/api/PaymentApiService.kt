package jp.co.bravoro.alligatorxx.modules.payment.api

import com.android.billingclient.api.Purchase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi

class PaymentApiService @Inject constructor(
    private val api: PaymentApi
){
    suspend fun purchased(purchases: List<Purchase>): ProductPurchasedResponse? {
        return try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val listAdapter = moshi.adapter(List::class.java)
            val mapAdapter = moshi.adapter(Map::class.java)
            // Purchases without an orderId are left out of all three payloads, so the list and
            // both maps cover the same purchases. Duplicate orderIds keep only the last entry.
            val response = api.purchased(
                listAdapter.toJson(purchases.filter { it.orderId != null }.map { purchase -> purchase.originalJson }),
                mapAdapter.toJson(purchases.filter { it.orderId != null }.associate { purchase -> purchase.orderId to purchase.originalJson }),
                mapAdapter.toJson(purchases.filter { it.orderId != null }.associate { purchase -> purchase.orderId to purchase.signature })
            )
            // A failed status and ApiException both give null; any other exception reaches the
            // caller.
            if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException) {
            null
        }
    }
}
