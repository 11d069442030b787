/*
 * Wraps the view model's setName as a plain (String) -> Unit text-change callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

internal class SetNameReference(
    private val viewModel: CreateShopCouponViewModel
) : (String) -> Unit {

    override fun invoke(name: String) {
        viewModel.setName(name)
    }
}
