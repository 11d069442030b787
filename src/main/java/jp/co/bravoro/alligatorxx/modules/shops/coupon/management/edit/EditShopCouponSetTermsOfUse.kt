/*
 * Wraps the view model's setTermsOfUse as a (String) -> Unit callback, passing each text through
 * unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

@Suppress("FunctionName")
private class EditShopCouponSetTermsOfUse(
    private val viewModel: EditShopCouponViewModel
) : (String) -> Unit {
    override fun invoke(termsOfUse: String) {
        viewModel.setTermsOfUse(termsOfUse)
    }
}
