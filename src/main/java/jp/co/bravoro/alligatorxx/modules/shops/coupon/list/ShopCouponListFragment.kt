/*
 * Shows a paged list of coupons for one shop, chosen by the "shop_id" argument, and opens a dialog
 * when a coupon that is neither used nor expired is tapped. onCreate builds the view model for
 * that shop and registers the fragment as the adapter's click listener. onCreateView binds the
 * layout and attaches a load-state listener. onViewCreated starts feeding pager data into the
 * adapter, asks it to refresh, and then begins observing one-shot LiveData events from both view
 * models. The adapter is a field of the fragment, so it can outlive each view, which is why
 * onDestroyView detaches the listener.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.DialogUtils
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration
import jp.co.bravoro.alligatorxx.common.Premium
import jp.co.bravoro.alligatorxx.databinding.ShopCouponListBinding
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.coupon.induction.ShopCouponInductionPremiumDialogFragment
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ShopCouponListFragment : Hilt_ShopCouponListFragment(), OnClickShopCouponListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, and it is not cleared when the view is destroyed.
     */
    private lateinit var binding: ShopCouponListBinding
    /**
     * Built in onCreate; the factory only matters when no instance exists yet for this fragment,
     * so a recreated fragment gets the existing view model back.
     */
    private lateinit var shopCouponListViewModel: ShopCouponListViewModel
    private val appStatusViewModel: AppStatusViewModel by viewModels()
    @Inject
    lateinit var shopCouponListAdapter: ShopCouponListAdapter
    /**
     * Cached in the view model's scope, so restarting collection after a stop and start replays
     * the loaded pages instead of loading them again.
     */
    var shopCouponPagingFlow: Flow<PagingData<ShopCoupon>>? = null
    /**
     * Holds the exact lambda instance so that onDestroyView can remove the same listener it added.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerShopComponent.create().inject(this)
        // A bundle without the key yields the default -1, so both a null bundle and a missing id
        // end in a RuntimeException here.
        val shopId = arguments?.getInt("shop_id", -1) ?: throw RuntimeException("arguments is null")
        if (shopId == -1) {
            throw RuntimeException("shopId is -1.")
        }
        shopCouponListViewModel = ViewModelProvider(this,
            ShopCouponListViewModel.Factory(shopId)
        ).get(ShopCouponListViewModel::class.java)
        shopCouponListAdapter.setShopCouponClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_coupon_list, container, false)
        binding.shopListViewModel = shopCouponListViewModel
        binding.lifecycleOwner = this
        // The spinner shows only while a refresh is loading. When a refresh returns no coupons,
        // itemCount becomes 0, so the list is hidden and the empty view is shown.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding.swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading

            val isEmptyList = shopCouponListAdapter.itemCount < 1
            binding.shopCouponList.isVisible = !isEmptyList
            binding.empty.isVisible = isEmptyList
        }
        loadStateListener = listener
        shopCouponListAdapter.addLoadStateListener(listener)
        binding.shopCouponList.adapter = shopCouponListAdapter
        context?.let {
            binding.shopCouponList.layoutManager = LinearLayoutManager(it)
            binding.shopCouponList.addItemDecoration(DividerItemDecoration(it, 1))
        }
        // Lets the view model react to scrolling of this list.
        binding.shopCouponList.addOnScrollListener(shopCouponListViewModel.getFabScrollListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws ClassCastException if the host is not an AppCompatActivity. The
        // navigation button finishes the whole host activity.
        activity?.let {
            (it as AppCompatActivity).apply {
                setSupportActionBar(binding.toolBar)
                binding.toolBar.setNavigationOnClickListener {
                    finish()
                }
            }
        }

        // The collector is started before the refresh call so that the reloaded pages reach the
        // adapter.
        collectShopCoupons()
        shopCouponListAdapter.refresh()
        observeLiveData()
    }

    override fun onDestroyView() {
        // Without this, the listener could keep firing for a view whose binding is gone.
        loadStateListener?.let { shopCouponListAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    private fun collectShopCoupons() {
        shopCouponPagingFlow = shopCouponListViewModel.getShopCouponPager()
            .flow
            .cachedIn(shopCouponListViewModel.viewModelScope)
        // Collection is tied to the view lifecycle. It is cancelled on stop and restarted on
        // start, and it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 今回はフラグメントとしてのライフサイクル状態がスタートの時だけ自動実行
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                shopCouponPagingFlow?.collect { data ->
                    shopCouponListAdapter.submitData(data)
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
    }

    private fun observeAppStatus() {
        appStatusViewModel.appStatusLiveData.observe(
            viewLifecycleOwner,
            Observer { status ->
                val content = status.getContentIfNotHandled() ?: return@Observer
                val activity = activity ?: return@Observer
                DialogUtils.showAppError(activity, content, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this)
                // The error is cleared only after the dialog has been requested.
                appStatusViewModel.resetError()
            }
        )
    }

    private fun observeShopStatus() {
        shopCouponListViewModel.getShopStatus().observe(
            viewLifecycleOwner,
            Observer { status ->
                val content = status.getContentIfNotHandled() ?: return@Observer
                showShopCouponError(content)
            }
        )
    }

    private fun showShopCouponError(shopStatus: ShopStatus) {
        val activity = activity ?: return

        // Every status other than SUCCESS shows the same connection failure dialog.
        when (shopStatus) {
            ShopStatus.SUCCESS -> return
            else -> DialogUtils.show(activity, ConnectionFailureDialogFragment::class.java)
        }
    }

    private fun observeShouldRefresh() {
        shopCouponListViewModel.shouldRefresh.observe(viewLifecycleOwner, Observer { bool ->
            val content = bool.getContentIfNotHandled() ?: return@Observer
            // A false value is consumed but ignored.
            if (content) {
                shopCouponListAdapter.refresh()
            }
        })
    }

    private fun observeScrollTop() {
        shopCouponListViewModel.scrollTop.observe(viewLifecycleOwner, Observer { bool ->
            val content = bool.getContentIfNotHandled() ?: return@Observer
            if (content) {
                // Each true event animates the list back to its first item.
                binding.shopCouponList.smoothScrollToPosition(0)
            }
        })
    }

    override fun onShopCouponClick(shopCoupon: ShopCoupon) {
        // Taps on used or expired coupons do nothing.
        if (shopCoupon.isUsed() || shopCoupon.isExpired()) {
            return
        }
        activity?.let {
            it.supportFragmentManager?.let { manager ->
                if (Premium.isEnabled()) {
                    ShopCouponUseDialogFragment(shopCoupon)
                        .show(manager, ShopCouponUseDialogFragment::class.simpleName)
                } else {
                    ShopCouponInductionPremiumDialogFragment(shopCoupon)
                        .show(manager, ShopCouponInductionPremiumDialogFragment::class.simpleName)
                }
            }
        }
    }
}
