/*
 * Shows a shop's coupons as a paged list and opens the screens that create or edit a coupon.
 * onCreate reads the shop id from the arguments and builds the view model with it. onCreateView
 * binds the layout and registers a load-state listener that drives the refresh spinner and the
 * empty view. onViewCreated sets up the toolbar, starts collecting the paging flow, refreshes the
 * adapter and subscribes to the view model's one-shot events. The view model and adapter are
 * shared by these callbacks, so onCreate must run before the view is built.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.activity.VariableActivity
import jp.co.bravoro.alligatorxx.common.DialogUtils
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration
import jp.co.bravoro.alligatorxx.databinding.ManageShopCouponListBinding
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponFragment
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.paging.PagingData

@AndroidEntryPoint
class ManageShopCouponListFragment : Hilt_ManageShopCouponListFragment(), OnClickShopCouponListener {
    private lateinit var binding: ManageShopCouponListBinding
    private lateinit var manageShopCouponListViewModel: ManageShopCouponListViewModel
    private val appStatusViewModel: AppStatusViewModel by viewModels()
    @Inject
    lateinit var manageShopCouponListAdapter: ManageShopCouponListAdapter
    /**
     * Stays null until collectManageShopCoupons runs, and is replaced each time the view is
     * created.
     */
    internal var manageShopCouponPagingFlow: Flow<PagingData<ShopCoupon>>? = null
    /**
     * Held so onDestroyView can remove the exact lambda it added, because the adapter is a
     * fragment field and outlives each view.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerShopComponent.create().inject(this)

        // A missing bundle or a missing "shop_id" (read as the -1 default) both fail fast, since
        // the view model cannot be built without a shop id.
        arguments?.apply {
            val shopId = getInt("shop_id", -1)
            if (shopId == -1) {
                throw RuntimeException("shopId is -1.")
            }
            // The fragment is the owner, so the same view model is returned across configuration
            // changes, and the factory passes it the shop id.
            manageShopCouponListViewModel =
                ViewModelProvider(this@ManageShopCouponListFragment, ManageShopCouponListViewModel.Factory(shopId))
                    .get(ManageShopCouponListViewModel::class.java)
        } ?: throw RuntimeException("arguments is null")
        // Clicks on coupon rows come back to onShopCouponClick.
        manageShopCouponListAdapter.setShopCouponClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.manage_shop_coupon_list, container, false)
        binding.manageShopListViewModel = manageShopCouponListViewModel
        binding.lifecycleOwner = this

        // For example, after a refresh that returns no coupons, itemCount is 0, so the list is
        // hidden and the empty view is shown. With three coupons it is the other way round. The
        // spinner shows only while the refresh state is Loading.
        val listener: (CombinedLoadStates) -> Unit = { loadStatus ->
            binding.swipeRefreshLayout.isRefreshing =
                loadStatus.refresh is LoadState.Loading
            val isEmpty = manageShopCouponListAdapter.itemCount < 1
            binding.shopCouponList.isGone = isEmpty
            binding.empty.isGone = !isEmpty
        }
        loadStateListener = listener
        manageShopCouponListAdapter.addLoadStateListener(listener)

        binding.shopCouponList.apply {
            adapter = manageShopCouponListAdapter
            // The layout manager and divider are only added when a context is available.
            this@ManageShopCouponListFragment.context?.let {
                layoutManager = LinearLayoutManager(it)
                addItemDecoration(
                    DividerItemDecoration(
                        it,
                        1
                    )
                )
            }
            // Scroll events go to the view model's listener.
            addOnScrollListener(manageShopCouponListViewModel.fabScrollListener)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity is cast to AppCompatActivity. The toolbar's navigation button finishes
        // the whole activity, not just this fragment.
        activity?.apply {
            (this as AppCompatActivity).setSupportActionBar(binding.toolBar)
            binding.toolBar.setNavigationOnClickListener { this@apply.finish() }
        }

        // Collection is started before the refresh is requested, and the observers are attached
        // only once the view exists, because they are tied to viewLifecycleOwner.
        collectManageShopCoupons()
        manageShopCouponListAdapter.refresh()
        observeLiveData()
    }

    override fun onDestroyView() {
        // This drops the listener so the adapter stops writing to the binding of a destroyed view.
        loadStateListener?.let { manageShopCouponListAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    private fun collectManageShopCoupons() {
        // Caching in the view model's scope lets each restart of the collector below receive the
        // pages already loaded instead of starting over.
        manageShopCouponPagingFlow = manageShopCouponListViewModel.getManageShopCouponPager().flow
            .cachedIn(manageShopCouponListViewModel.viewModelScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // launched again on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                manageShopCouponPagingFlow?.collect {
                    manageShopCouponListAdapter.submitData(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun observeLiveData() {
        observeAppStatus()
        observeShopStatus()
        observeScrollTop()
        observeShouldRefresh()
        observeShouldNavigateCreateShopCouponFragment()
    }

    private fun observeAppStatus() {
        appStatusViewModel.appStatusLiveData.observe(viewLifecycleOwner, { event ->
            val errorType = event.getContentIfNotHandled() ?: return@observe
            val activity = this.activity ?: return@observe

            DialogUtils.showAppError(activity, errorType, appStatusViewModel.getStatusCode(),
                appStatusViewModel.getInductionUrl(), this)
            // The error is cleared after the dialog is shown.
            appStatusViewModel.resetError()
        })
    }

    private fun observeShopStatus() {
        manageShopCouponListViewModel.getShopStatus().observe(viewLifecycleOwner, { event ->
            val status = event.getContentIfNotHandled() ?: return@observe
            showManageShopCouponError(status)
        })
    }

    private fun showManageShopCouponError(shopStatus: ShopStatus) {
        val activity = this.activity ?: return
        // Every status other than SUCCESS shows the same connection-failure dialog.
        when(shopStatus) {
            ShopStatus.SUCCESS -> { return }
            else -> DialogUtils.show(activity, ConnectionFailureDialogFragment::class.java)
        }
    }

    private fun observeShouldRefresh() {
        manageShopCouponListViewModel.shouldRefresh.observe(viewLifecycleOwner, { shouldRefresh ->
            val refresh = shouldRefresh.getContentIfNotHandled() ?: return@observe
            // A false event is consumed without doing anything. A true event reloads the list
            // through the adapter, which reruns the load-state listener.
            if (refresh) {
                manageShopCouponListAdapter.refresh()
            }
        })
    }

    private fun observeScrollTop() {
        manageShopCouponListViewModel.scrollTop.observe(viewLifecycleOwner, { event ->
            val scrollTop = event.getContentIfNotHandled() ?: return@observe
            if (scrollTop) {
                // The list smooth-scrolls back to the first coupon.
                binding.shopCouponList.smoothScrollToPosition(0)
            }
        })
    }

    private fun observeShouldNavigateCreateShopCouponFragment() {
        manageShopCouponListViewModel.shouldNavigateCreateShopCouponFragment.observe(viewLifecycleOwner, { event ->
            val shouldNavigate = event.getContentIfNotHandled() ?: return@observe
            if (shouldNavigate) {
                val context = context ?: return@observe
                // VariableActivity is given the class name of the fragment to host, plus the shop
                // id this list was opened with.
                val intent = Intent(context, VariableActivity::class.java).apply {
                    putExtra(
                        "fragment",
                        CreateShopCouponFragment::class.java.name
                    )
                    putExtra("shop_id", manageShopCouponListViewModel.shopId)

                }
                startActivity(intent)
            }
        })
    }

    override fun onShopCouponClick(shopCoupon: ShopCoupon) {
        val context = context ?: return
        // The tapped coupon is sent whole as a Serializable extra, together with the class name of
        // the edit fragment.
        val intent = Intent(context, VariableActivity::class.java).apply {
            putExtra("fragment", EditShopCouponFragment::class.java.name)
            putExtra("shop_coupon", shopCoupon as Serializable)
        }
        startActivity(intent)
    }
}
