/*
 * Function object that forwards each description string to the view model's setDescription.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal class SetDescriptionReference(val viewModel: EditManagementShopViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = viewModel.setDescription(p1)
}
