/*
 * Hosts a tabbed pager of favorites lists whose tab titles follow live counts and filter state. On
 * view creation it reads the stored public key and gives it to the view model and the pager
 * adapter. It then links tabs to pages with a TabLayoutMediator that sets the default titles.
 * Three collectors, bound to the view lifecycle and active only while STARTED, rewrite the follow,
 * follower and filter tab titles as the view model's streams emit. onDestroyView detaches the
 * mediator and clears the view references and the adapter.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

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
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.favorite) {

    private val favoriteViewModel: FavoriteViewModel by viewModels()

    private var tabLayout: TabLayout? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var viewPager: ViewPager2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val publicKey = User.getString("public_key")
        // The view model gets the key before the adapter is built and before any collector starts.
        favoriteViewModel.setPublicKey(publicKey)

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        // The adapter uses childFragmentManager and the view lifecycle, so page fragments are
        // bound to this fragment's view rather than to the activity.
        viewPager?.adapter = FavoriteAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            favoriteViewModel.tabCount,
            publicKey
        )

        // The !! assumes the layout holds both ids. attach() must follow setting the adapter,
        // because the mediator needs one to build tabs. A position matching none of the three tab
        // indices keeps an empty title.
        tabLayoutMediator =TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            when (position) {
                favoriteViewModel.followTab -> {
                    tab.text = getString(R.string.favorite_follow)
                }
                favoriteViewModel.followerTab -> {
                    tab.text = getString(R.string.favorite_follower)
                }
                favoriteViewModel.filterTab -> {
                    tab.text = getString(R.string.filter)
                }
            }
        }.also { it.attach() }
        // Collectors start after attach(), so getTabAt can find the tabs they retitle.
        observeFollowCount()
        observeFollowerCount()
        observeIsFilter()
    }

    private fun observeFollowCount() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops below STARTED and restarts on return, so the latest value is
            // applied again when the view comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteViewModel.followCount.collect { data ->
                    val tab = tabLayout?.getTabAt(favoriteViewModel.followTab)
                    // With a title of Follow and a count of 12, this gives "Follow ( 12 )". A null
                    // value restores the plain title.
                    tab?.text = if(data != null){
                        String.format(
                            Locale.getDefault(),
                            "%s ( %d )",
                            getString(R.string.favorite_follow),
                            data.count
                        )
                    }else{
                        getString(R.string.favorite_follow)
                    }
                }
            }
        }
    }

    private fun observeFollowerCount() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteViewModel.followerCount.collect { data ->
                    val tab = tabLayout?.getTabAt(favoriteViewModel.followerTab)
                    // Same format as the follow tab, using the follower title and count.
                    tab?.text = if(data != null){
                        String.format(
                            Locale.getDefault(),
                            "%s ( %d )",
                            getString(R.string.favorite_follower),
                            data.count
                        )
                    }else{
                        getString(R.string.favorite_follower)
                    }

                }
            }
        }
    }

    private fun observeIsFilter() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteViewModel.isFilter.collect { isFilter ->
                    val tab = tabLayout?.getTabAt(favoriteViewModel.filterTab)
                    // Only true selects filter_enable. Both false and null show the plain filter
                    // title.
                    tab?.text = getString( if(isFilter == true) R.string.filter_enable else R.string.filter )

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops the mediator from listening to the pager before the references are
        // dropped.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabLayout = null
        // Clearing the adapter drops its hold on the child fragment manager and the view lifecycle
        // once the view is gone.
        viewPager?.adapter = null
        viewPager = null
    }
}
