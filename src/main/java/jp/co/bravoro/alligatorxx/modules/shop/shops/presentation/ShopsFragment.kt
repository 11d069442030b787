/*
 * Shows the shop screen as a Compose view and adds toolbar menu items that navigate to the payment
 * screen or open a Twitter account. The Compose view is built in onCreateView, then onViewCreated
 * finds the activity's toolbar and registers a menu provider tied to this fragment's view
 * lifecycle.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils

@AndroidEntryPoint
class ShopsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the activity; if no view has this id, the safe call skips adding
        // the menu.
        val toolBar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // With viewLifecycleOwner and RESUMED, the menu shows only while the view is resumed and
        // the provider is removed when the view is destroyed.
        toolBar?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.contents, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // True marks the item as handled here, while false lets other menu handlers
                // process it.
                return when (menuItem.itemId) {
                    R.id.menu_premium_membership -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_shopsFragment_to_paymentFragment)
                        true
                    }

                    R.id.menu_twitter -> {
                        Utils.openTwitter(context, "ExampleAccount")
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
