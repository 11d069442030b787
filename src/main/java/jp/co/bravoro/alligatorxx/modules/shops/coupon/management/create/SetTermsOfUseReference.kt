/*
 * Wraps the view model's setTermsOfUse as a plain (String) -> Unit text-change callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

internal class SetTermsOfUseReference(
    private val viewModel: CreateShopCouponViewModel
) : (String) -> Unit {

    override fun invoke(termsOfUse: String) {
        viewModel.setTermsOfUse(termsOfUse)
    }
}
