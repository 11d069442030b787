/*
 * Function object that forwards each string it receives to the view model's setSns.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal class SetSnsReference(val viewModel: EditManagementShopViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = viewModel.setSns(p1)
}
