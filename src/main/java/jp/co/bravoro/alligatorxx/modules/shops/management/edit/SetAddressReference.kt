/*
 * Function object that forwards each address string to the view model's setAddress.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal class SetAddressReference(val viewModel: EditManagementShopViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = viewModel.setAddress(p1)
}
