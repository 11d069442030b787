/*
 * Returns setUrl bound to this view model as a plain String callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

fun CreateManagementShopViewModel.shopUrlSetter(): ((String) -> Unit) {
    return this::setUrl
}
