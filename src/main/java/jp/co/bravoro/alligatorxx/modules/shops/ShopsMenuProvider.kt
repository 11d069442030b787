/*
 * Builds the shops screen's options menu from the contents menu resource and handles selections.
 * The premium item navigates to the payment screen, and the twitter item sets the view model's
 * open-X flag.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R

class ShopsMenuProvider(
    private val fragment: ShopsFragment,
    private val shopsViewModel: ShopsViewModel
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.contents, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Unknown ids return false, so the item is passed on to other handlers; true marks it as
        // consumed.
        return when(menuItem.itemId){
            R.id.menu_premium_membership -> {
                fragment.findNavController().navigate(
                    R.id.action_shopsFragment_to_paymentFragment
                )
                true
            }

            R.id.menu_twitter -> {
                shopsViewModel.setShouldOpenX(true)
                true
            }

            else -> false
        }
    }
}
