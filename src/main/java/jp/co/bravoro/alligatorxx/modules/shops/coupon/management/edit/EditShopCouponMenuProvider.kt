/*
 * Toolbar menu for the coupon edit screen. onCreateMenu inflates the edit_shop_coupon menu, and
 * choosing its delete item sets the shared flag to true. The Compose confirm and dismiss buttons
 * later set that flag back to false.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.MutableState
import androidx.core.view.MenuProvider
import jp.co.bravoro.alligatorxx.R

internal class EditShopCouponMenuProvider(
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.edit_shop_coupon, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.delete_shop_coupon_data -> shouldShowDeleteConfirm.value = true
        }
        // Returns false for every item, including delete, so the selection is reported as
        // unhandled.
        return false
    }
}
