/*
 * Inflates the coupon-creation menu and, when its delete item is chosen, sets the shared
 * shouldShowDeleteConfirm state to true; whoever holds that state decides what appears.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.MutableState
import androidx.core.view.MenuProvider
import jp.co.bravoro.alligatorxx.R

class CreateShopCouponMenuProvider(
    private val shouldShowDeleteConfirm: MutableState<Boolean>
) : MenuProvider {

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) = menuInflater.inflate(R.menu.create_shop_coupon, menu)

    /**
     * Always returns false, so the selection is never reported as handled; any other item ID falls
     * through to that return unchanged.
     */
    override fun onMenuItemSelected(
        menuItem: MenuItem
    ) = false.also {
        when (menuItem.itemId) {
            R.id.delete_shop_coupon_data -> {
                shouldShowDeleteConfirm.value = true
            }
        }
    }
}
