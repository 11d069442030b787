/*
 * Adds the shop list's options menu and routes the disclaimer and shop terms items to the view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import jp.co.bravoro.alligatorxx.R

class ManagementShopsMenuProvider(
    private val viewModel: ManagementShopsViewModel,
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.shop_setting_list, menu)
    }

    /**
     * Returns true to consume the two handled items; any other id returns false, so it passes on
     * to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.disclaimer -> true.also { viewModel.showDisclaimer() }
        R.id.terms_of_shop -> true.also { viewModel.showTermsOfShop() }
        else -> false
    }
}
