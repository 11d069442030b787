/*
 * Gson response model in which the JSON "data" object fills shop; the hand-written deserializer
 * builds it, and shop stays unset when no shop was parsed.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.renewal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop

class RenewalShopResponse : BaseResponse() {
    @Expose
    @SerializedName("data")
    lateinit var shop: Shop
}
