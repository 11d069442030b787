/*
 * Supplies the appeal pager's pages, one for each EventAppealTab value, created on demand by
 * position and kept by FragmentStateAdapter.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EventAppealAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return EventAppealTab.values().size
    }

    /**
     * Position 0 (FOLLOWER) gives the follower page. Position 1, and any other position, gives the
     * follow page.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == EventAppealTab.FOLLOWER.ordinal) {
            EventAppealFollowerFragment()
        } else if (position == EventAppealTab.FOLLOW.ordinal) {
            EventAppealFollowFragment()
        } else {
            EventAppealFollowFragment()
        }
    }
}
