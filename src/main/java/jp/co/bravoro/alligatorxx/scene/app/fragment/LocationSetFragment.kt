/*
 * Shows a two-tab pager for the location passed in the "location_item" argument, with a close
 * action in the activity toolbar. onViewCreated reads the argument, builds the adapter from its
 * coordinates, and links the tabs and pager through a TabLayoutMediator. onDestroyView detaches
 * the mediator and clears the adapter and view references.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.bravoro.alligatorxx.R

class LocationSetFragment : Fragment(R.layout.branch_fragment) {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)!!
        // Tied to viewLifecycleOwner at RESUMED, so the menu appears only while this fragment is
        // resumed and is removed when its view is destroyed.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.location_select, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.close -> {
                        // Pops back to locationsFragment and keeps it on the stack, since
                        // inclusive is false.
                        Navigation
                            .findNavController(requireActivity(), R.id.nav_host_fragment)
                            .popBackStack(R.id.locationsFragment, false)
                        return true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val args = requireArguments()
        val location =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists from API 33 (TIRAMISU). Older versions
                // use the deprecated untyped one.
                args.getParcelable("location_item", LocationItem::class.java)
            }else{
                @Suppress("DEPRECATION") args.getParcelable<LocationItem>("location_item")
            }

        // setTitle(Int) takes a string resource id. The map screen sends id 0, so its items skip
        // this.
        if(location != null && location.id != 0) {
            toolbar.setTitle(location.id)
        }
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        viewPager?.let {
            // The argument and both its coordinates must be present; otherwise the !! throws.
            it.adapter = LocationSetAdapter(childFragmentManager, viewLifecycleOwner.lifecycle,
                location?.latitude!!, location?.longitude!!)
        }

        val tabConfig = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    if(position == LocationSetTab.NEAR.ordinal){
                        tab.text = getString(R.string.people_near_me)
                    }else if(position == LocationSetTab.HOWLING.ordinal){
                        tab.text = getString(R.string.howling)
                    }
                }

        // autoRefresh is true, so tabs follow adapter changes. smoothScroll is false, so a tab
        // click jumps straight to its page.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!, true, false, tabConfig)
        tabLayoutMediator?.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabLayout = null
        viewPager?.adapter = null
        viewPager = null
    }


}
