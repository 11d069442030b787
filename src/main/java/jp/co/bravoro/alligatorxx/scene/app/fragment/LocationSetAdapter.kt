/*
 * Feeds the two location set tabs to a ViewPager2, and every page gets the same latitude and
 * longitude.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation.HowlingSpotFragment
import jp.co.bravoro.alligatorxx.modules.location.custom.presentation.CustomLocationFragment

class LocationSetAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val latitude: Double, private val longitude: Double): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return LocationSetTab.entries.size
    }

    /**
     * Pages map to LocationSetTab ordinals: NEAR (0) gets CustomLocationFragment and HOWLING (1)
     * gets HowlingSpotFragment. Any other position falls back to CustomLocationFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if(position == LocationSetTab.NEAR.ordinal){
            CustomLocationFragment.newInstance(latitude, longitude)
        }else if(position == LocationSetTab.HOWLING.ordinal){
            HowlingSpotFragment.newInstance(latitude, longitude)
        }else{
            CustomLocationFragment.newInstance(latitude, longitude)
        }
    }

}
