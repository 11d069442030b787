/*
 * Supplies the ViewPager2 like tabs, building one fragment per page and passing each the same
 * public key, so every page shows data for one user.
 */
package jp.co.bravoro.alligatorxx.modules.like

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LikeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabCount: Int,
    private val publicKey: String,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabCount

    override fun createFragment(position: Int) : Fragment {
        // Pages are matched by LikeTab ordinal, so reordering that enum changes which fragment
        // each page shows.
        return if(position == LikeTab.FOLLOW.ordinal){
            LikeFollowFragment.newInstance(publicKey)
        }else if(position == LikeTab.FOLLOWER.ordinal){
            LikeFollowerFragment.newInstance(publicKey)
        }else{
            LikeFollowerFragment.newInstance(publicKey)
        }
    }
}
