/*
 * Returns setName bound to this view model as a plain String callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

fun CreateManagementShopViewModel.shopNameSetter(): ((String) -> Unit) {
    return this::setName
}
