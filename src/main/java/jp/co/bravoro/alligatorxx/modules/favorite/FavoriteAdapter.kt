/*
 * Supplies the ViewPager2 pages for the favorite tabs. The page count comes from tabCount, and
 * createFragment picks the screen for each position.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.bravoro.alligatorxx.scene.app.fragment.FavoriteFilterFragment

class FavoriteAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,  private val tabCount: Int, private val publicKey: String)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabCount

    /**
     * Positions 0 and 1 receive the public key. Position 2, and any position past it, shows the
     * filter screen.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FavoriteFollowFragment.newInstance(publicKey)
        1 -> FavoriteFollowerFragment.newInstance(publicKey)
        2 -> FavoriteFilterFragment()
        else -> FavoriteFilterFragment()
    }
}
