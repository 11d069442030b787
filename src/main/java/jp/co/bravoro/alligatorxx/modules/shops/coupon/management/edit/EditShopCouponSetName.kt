/*
 * Wraps the view model's setName as a (String) -> Unit callback, passing each name through
 * unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

@Suppress("FunctionName")
private class EditShopCouponSetName(
    private val viewModel: EditShopCouponViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.setName(name)
    }
}
