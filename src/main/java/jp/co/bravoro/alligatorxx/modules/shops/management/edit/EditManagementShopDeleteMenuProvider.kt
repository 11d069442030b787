/*
 * Supplies the shop-edit screen's options menu by inflating its menu resource, and turns a tap on
 * the delete item into a request for the view model's delete confirmation.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import jp.co.bravoro.alligatorxx.R

class EditManagementShopDeleteMenuProvider internal constructor(
    private val viewModel: EditManagementShopViewModel
) : MenuProvider{
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        menuInflater.inflate(R.menu.edit_management_shop, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId){
            R.id.delete_shop_data -> {
                viewModel.showDeleteConfirm()
                true
            }
            else -> {
                // Returning false marks any other item as not handled here, so the host can
                // process it.
                false
            }
        }
    }
}
