/*
 * Writes a new address into the loaded shop's data through a copied UI state, keeping every other
 * field unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

internal class AddressUpdate(private val newAddress: String, private val viewModel: ManagementShopCreateViewModel) {
    operator fun invoke() {
        // Addresses longer than 100 characters are ignored
        if (newAddress.length > 100) {
            return
        }
        val shop = viewModel._uiState.value.shop
        // With no shop loaded yet, the address is dropped, because nothing here creates a shop.
        if (shop != null) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                shop = shop.copy(
                    data = shop.data.copy(
                        address = newAddress
                    )
                )
            )
        }
    }

}
