/*
 * Runs a tabbed breeding screen: a ViewPager2 gets its pages from BreedingAdapter, and a
 * TabLayoutMediator keeps a TabLayout in step with it. onViewCreated copies the public key and
 * list mode from the fragment arguments into BreedingViewModel. It then sets up the adapter and
 * mediator, and starts three collectors that rewrite tab titles when the follow count, follower
 * count or filter flag changes. Tab positions come from the view model, so titles match pages.
 * onDestroyView detaches the mediator and clears the view references.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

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
class BreedingFragment : Hilt_BreedingFragment(R.layout.breeding) {
    private val breedingViewModel: BreedingViewModel by viewModels()
    var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = requireArguments()
        // The argument takes priority, and the stored user key is the fallback when the argument
        // is missing. If both are null, the !! on the next line throws.
        val publicKey = arg.getString("public_key", User.getString("public_key"))
        breedingViewModel.setPublicKey(publicKey!!)
        // When no argument is given, the value defaults to 2.
        breedingViewModel.setPublicBreedingList(arg.getInt("public_breeding", 2))

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        // The child fragment manager and view lifecycle tie the pages to this fragment's view. The
        // tab count and list are read only once, here.
        viewPager?.adapter = BreedingAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                breedingViewModel.tabCount,
                breedingViewModel.tabList,
                publicKey
            )

        // This callback sets the first titles by matching each position against the view model's
        // tab indexes. A position that matches none of them keeps an empty title.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            if (position == breedingViewModel.followTab) {
                tab.text = getString(R.string.breeding_follow)
            } else if (position == breedingViewModel.followerTab) {
                tab.text = getString(R.string.breeding_follower)
            } else if (position == breedingViewModel.filterTab) {
                tab.text = if (breedingViewModel.isFilter.value) getString(R.string.filter_enable) else getString(R.string.filter)
            }
        }
        // The adapter must be set before attach, because attach fails when the pager has no
        // adapter.
        tabLayoutMediator!!.attach()

        // The collectors start after attach so getTabAt can find the tabs. Their titles replace
        // the ones set by the mediator.
        observeFollowCount()
        observeFollowerCount()
        observeIsFilter()
    }

    private fun observeFollowCount() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs only while the view is started, and it restarts on each return, so
            // the latest value is applied again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                breedingViewModel.followCount
                    .collect {count ->
                        tabLayout?.getTabAt(breedingViewModel.followTab)?.let { tab ->
                            tab.text = count?.let {
                                // Owners see the count over the slot limit, such as "( 3 / 10 )"
                                // when max_breeding_slot is 10. The limit shows 0 if it is unset.
                                // Other users see "( 3 )", and a null count gives the plain title.
                                if (breedingViewModel.isOwner.value) {
                                    String.format(
                                        Locale.getDefault(),
                                        "%s ( %d / %d )",
                                        getString(R.string.breeding_follow),
                                        it.count,
                                        User.getInt("max_breeding_slot", 0)
                                    )
                                } else {
                                    String.format(
                                        Locale.getDefault(),
                                        "%s ( %d )",
                                        getString(R.string.breeding_follow),
                                        it.count
                                    )

                                }

                            } ?: getString(R.string.breeding_follow)
                        }
                    }
            }
        }
    }

    private fun observeFollowerCount() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                breedingViewModel.followerCount
                    .collect { count ->
                        tabLayout?.getTabAt(breedingViewModel.followerTab)?.let { tab ->
                            tab.text = count?.let {
                                // This is the same as the follow tab but has no slot limit, and a
                                // null count falls back to the plain title.
                                String.format(
                                    Locale.getDefault(),
                                    "%s ( %d )",
                                    getString(R.string.breeding_follower),
                                    it.count
                                )
                            } ?: getString(R.string.breeding_follower)
                        }
                    }
            }
        }
    }

    private fun observeIsFilter() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                breedingViewModel.isFilter
                    .collect { isFilter ->
                        tabLayout?.getTabAt(breedingViewModel.filterTab)?.let { tab ->
                            tab.text = if (isFilter) getString(R.string.filter_enable) else getString(R.string.filter)
                        }
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the tab and pager references are cleared. The adapter is
        // then removed so the pager releases it.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabLayout = null
        viewPager?.adapter = null
        viewPager = null
    }
}
