/*
 * Function object that forwards each promotion string to the view model's setPromotion.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal class SetPromotionReference(val viewModel: EditManagementShopViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = viewModel.setPromotion(p1)
}
