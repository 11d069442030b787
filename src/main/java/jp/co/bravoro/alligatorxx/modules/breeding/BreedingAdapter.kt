/*
 * Supplies ViewPager2 pages for the breeding screen. It maps each page position to a follow,
 * follower or filter fragment by comparing the position with entries of tabList.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.bravoro.alligatorxx.scene.app.fragment.BreedingFilterFragment

class BreedingAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabCount: Int,
    private val tabList: List<Int>,
    private val publicKey: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return tabCount
    }

    override fun createFragment(position: Int): Fragment {
        // tabList must hold at least three entries. If entries repeat, the first match wins, and a
        // position matching none falls through to the filter fragment.
        if (position == tabList[0]) return BreedingFollowFragment.newInstance(publicKey)
        if (position == tabList[1]) return BreedingFollowerFragment.newInstance(publicKey)
        if (position == tabList[2]) return BreedingFilterFragment()

        return BreedingFilterFragment()
    }
}
