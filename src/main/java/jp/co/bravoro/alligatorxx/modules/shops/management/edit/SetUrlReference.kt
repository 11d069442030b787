/*
 * Function object that forwards each string it receives to the view model's setUrl.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal class SetUrlReference(val viewModel: EditManagementShopViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = viewModel.setUrl(p1)
}
