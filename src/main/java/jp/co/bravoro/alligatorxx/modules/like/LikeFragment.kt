/*
 * Shows a two-tab pager of follow and follower lists for the stored user's public key, and keeps a
 * live count in each tab's title. onViewCreated hands the key to the view model and the pager
 * adapter, links tabs to pages through a mediator, then starts two collectors that rewrite the tab
 * titles. onDestroyView releases the mediator, the adapter and the view references, so the
 * fragment keeps nothing from a destroyed view.
 */
package jp.co.bravoro.alligatorxx.modules.like

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class LikeFragment : Hilt_LikeFragment(R.layout.like) {

    private val likeViewModel: LikeViewModel by viewModels()

    private var tabLayout : TabLayout? = null
    private var viewPager : ViewPager2? = null
    private var tabLayoutMediator : TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val publicKey = User.getString("public_key")
        likeViewModel.setPublicKey(publicKey)

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        // The page count is the number of LikeTab entries. The adapter is given the view's
        // lifecycle rather than the fragment's, so its pages are bound to the view.
        viewPager?.adapter = LikeAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, LikeTab.values().size, publicKey)

        // Tabs are matched to pages by LikeTab ordinal, and any position not listed in the when
        // gets no text. The !! assumes both views are present in the layout.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            when (position) {
                LikeTab.FOLLOW.ordinal -> tab.text = getString(R.string.like_follow)
                LikeTab.FOLLOWER.ordinal -> tab.text = getString(R.string.like_follower)
            }
        }.apply { attach() }

        observeFollowCount()
        observeFollowerCount()
    }

    private fun observeFollowCount() {
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so titles are not changed while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                likeViewModel.followCount.collect {
                    // A null count shows the bare title. Otherwise a count of 12 gives the label
                    // followed by "( 12 )", with the digits formatted in the default locale.
                    tabLayout?.getTabAt(LikeTab.FOLLOW.ordinal)?.text =
                        if (it != null) String.format(Locale.getDefault(), "%s ( %d )", getString(R.string.like_follow), it.count)
                        else getString(R.string.like_follow)
                }
            }
        }
    }

    private fun observeFollowerCount() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                likeViewModel.followerCount.collect {
                    tabLayout?.getTabAt(LikeTab.FOLLOWER.ordinal)?.text =
                        if (it != null) String.format(Locale.getDefault(), "%s ( %d )", getString(R.string.like_follower), it.count)
                        else getString(R.string.like_follower)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The mediator is detached before the references are dropped. Clearing the adapter stops
        // the pager from holding page fragments after the view is gone.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabLayout = null
        viewPager?.adapter = null
        viewPager = null
    }
}
