/*
 * Adds the shop detail menu to the host screen and turns a tap on the report item into a call to
 * the view model's openReport.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import jp.co.bravoro.alligatorxx.R

internal class ShopDetailScreenMenuProvider(
    private val viewModel: ShopViewModel,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.shop_detail_fragment, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false for any other item leaves it for other menu handlers.
        return if (menuItem.itemId == R.id.report) {
            this.viewModel.openReport()
            true
        } else {
            false
        }
    }
}
