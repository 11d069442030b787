/*
 * Hosts the two appeal tabs: a ViewPager2 filled by EventAppealAdapter, and a TabLayout kept in
 * step with it by a TabLayoutMediator. On view creation it adds the event help menu to the
 * activity toolbar and sets the toolbar title. It then wires the pager, the adapter and the
 * mediator, in that order. onDestroyView undoes this wiring, so no view references outlive the
 * view.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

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
import jp.co.bravoro.alligatorxx.common.Event

class EventAppealFragment : Fragment(R.layout.branch_fragment) {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        // UI setting
        requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
            // The provider is tied to viewLifecycleOwner at RESUMED, so the menu shows only while
            // this view is resumed. It is removed with the view instead of piling up each time the
            // view is recreated.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.event_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.help -> {
                            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_eventAppealFragment_to_eventHelpFragment)
                            true
                        }
                        else -> false
                    }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)

            title = Event.current().loginTitle
        }

        this.tabLayout = view.findViewById(R.id.tab_layout)
        this.viewPager = view.findViewById(R.id.view_pager)

        // Passing the view's lifecycle lets the adapter clean up its page fragments when the view
        // is destroyed, not only when the fragment is.
        this.viewPager?.adapter = EventAppealAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // The adapter must be set first, because attach() builds one tab per adapter item and
        // fails if the pager has no adapter. Titles follow adapter positions: 0 is follower, 1 is
        // follow.
        this.tabLayoutMediator = TabLayoutMediator(this.tabLayout!!, this.viewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = if (position == EventAppealTab.FOLLOWER.ordinal) {
                getString(R.string.event_appeal_follower_label)
            } else if (position == EventAppealTab.FOLLOW.ordinal) {
                getString(R.string.event_appeal_follow_label)
            } else {
                ""
            }
		}).apply { attach() }
	}

    override fun onDestroyView() {
        super.onDestroyView()

        this.tabLayoutMediator?.detach()
        this.tabLayoutMediator = null

        this.tabLayout = null

        this.viewPager?.adapter = null
        this.viewPager = null
    }
}
