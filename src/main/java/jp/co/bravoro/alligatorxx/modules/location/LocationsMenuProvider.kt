/*
 * Adds the contents menu to a host and routes its item clicks. The premium item navigates to the
 * payment screen through the activity's navigation host, and the twitter item asks the locations
 * ViewModel to open the official X page.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R

class LocationsMenuProvider(private val activity: Activity, private val locationsViewModel: LocationsViewModel, private val context: Context): MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.contents, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_premium_membership -> {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                    R.id.action_locationsFragment_to_paymentFragment
                )
                true
            }
            R.id.menu_twitter -> {
                locationsViewModel.openOfficialX(context)
                true
            }
            else -> {
                // Returning false leaves items this provider does not own to other handlers.
                false
            }
        }
    }
}
