/*
 * Turns one premium product into display strings for its discount rate and monthly price, measured
 * against PremiumModel's minPrice. Both getters require init to have been given a non-null product
 * first.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import javax.inject.Inject
import kotlin.math.roundToLong

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R

class PremiumProductItemViewModel @Inject constructor(private val premiumModel: PremiumModel){

    var premiumProduct : PremiumProduct? = null
        private set

    fun init(product: PremiumProduct?) {
        premiumProduct = product
    }

    /**
     * For an interval of 1 this returns an empty string. Otherwise the rate is one minus the
     * monthly price over minPrice, rounded as a percentage. For example, 800 against 1000 gives
     * "20%".
     */
    fun getDiscountRate() : String {
        return if (premiumProduct!!.getInterval() == 1) ""
        else App.getInstance().getString(R.string.discount_rate, "${((1- premiumProduct!!.getMonthlyPrice().toDouble()/premiumModel.minPrice)*100).roundToLong()}%")
    }

    fun getMonthlyPrice() : String {
        return if (premiumProduct!!.getInterval() == 1) ""
        else App.getInstance().getString(R.string.monthly_price, premiumProduct!!.getMonthlyPrice().toString())
    }

}
