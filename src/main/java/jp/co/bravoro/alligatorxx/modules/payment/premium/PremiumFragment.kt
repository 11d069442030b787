/*
 * Shows premium products in two lists and starts a Google Play purchase for the product the user
 * has checked. onCreateView inflates the binding and hands it the view model, onViewCreated sets
 * up both lists and asks the view model to load products, and onResume subscribes to the view
 * model's LiveData. One-shot signals (payment status, clicks, error text) are wrapped in
 * LiveDataEvent and read with getContentIfNotHandled, so each one is acted on once. A purchase
 * click passes premium-state checks before BillingFlowParams are built and handed to the billing
 * singleton.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.common.util.CollectionUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Dialogs
import jp.co.bravoro.alligatorxx.common.Premium
import jp.co.bravoro.alligatorxx.databinding.PremiumFragmentBinding
import jp.co.bravoro.alligatorxx.modules.common.IStickyHeader
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.StickyHeaderItemDecoration
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel.ClickItem

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment() {
    /**
     * Set in onCreateView; every later access uses !!, so it assumes the view exists.
     */
    private var premiumFragmentBinding: PremiumFragmentBinding? = null
    private val premiumViewModel: PremiumViewModel by viewModels()
    /**
     * One instance serves both lists, so both show the same products and share the checked
     * selection read on purchase.
     */
    @Inject
    lateinit var premiumProductAdapter: PremiumProductAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        premiumFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.premium_fragment, container, false)
        premiumFragmentBinding!!.premiumViewModel = premiumViewModel
        // Lets binding expressions in the layout observe the view model's LiveData.
        premiumFragmentBinding!!.lifecycleOwner = this
        return premiumFragmentBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // Without an activity, the lists are not set up and no product load starts.
        if (null == activity) {
            return
        }
        premiumFragmentBinding!!.topRecyclerView.adapter = premiumProductAdapter
        premiumFragmentBinding!!.bottomRecyclerView.adapter = premiumProductAdapter
        val topLayoutManager = LinearLayoutManager(activity)
        val bottomLayoutManager = LinearLayoutManager(activity)
        premiumFragmentBinding!!.topRecyclerView.layoutManager = topLayoutManager
        premiumFragmentBinding!!.bottomRecyclerView.layoutManager = bottomLayoutManager
        // The cast throws ClassCastException unless the injected adapter implements IStickyHeader.
        premiumFragmentBinding!!.topRecyclerView.addItemDecoration(
                StickyHeaderItemDecoration(premiumProductAdapter as IStickyHeader)
        )
        premiumFragmentBinding!!.bottomRecyclerView.addItemDecoration(
                StickyHeaderItemDecoration(premiumProductAdapter as IStickyHeader)
        )
        // Each divider follows its own list's layout manager orientation, which is vertical by
        // default for LinearLayoutManager.
        premiumFragmentBinding!!.topRecyclerView.addItemDecoration(
                DividerItemDecoration(activity, topLayoutManager.orientation)
        )
        premiumFragmentBinding!!.bottomRecyclerView.addItemDecoration(
                DividerItemDecoration(activity, bottomLayoutManager.orientation)
        )
        // The loaded products arrive later through premiumProducts, observed in onResume.
        premiumViewModel.loadPremiumProducts()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    override fun onResume() {
        super.onResume()
        observePaymentStatus()
        observePremiumProducts()
        observeLoading()
        observeClickEvent()
        observeErrorMessage()
    }

    private fun observePaymentStatus() {
        premiumViewModel.paymentStatus.observe(viewLifecycleOwner) {
            // Null once the event was consumed, so a redelivered value does not show the dialog
            // again.
            val paymentStatus = it.getContentIfNotHandled() ?: return@observe
            showPaymentError(paymentStatus)
        }
    }

    private fun showPaymentError(paymentStatus: PaymentStatus) {
        val activity = activity ?: return
        when (paymentStatus) {
            // Any status other than SUCCESS shows the connection failure dialog in the child
            // fragment manager.
            PaymentStatus.SUCCESS -> return
            else -> Dialogs.showConnectionFailureDialog((childFragmentManager))
        }
    }

    private fun observePremiumProducts() {
        premiumViewModel.premiumProducts.observe(viewLifecycleOwner) { premiumProducts ->
            premiumProductAdapter.submitList(premiumProducts) {
                if (CollectionUtils.isEmpty(premiumProducts)) {
                    return@submitList
                }
                // Rebinds the first row even if the diff found it unchanged; skipped above for a
                // null or empty list.
                premiumProductAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun observeLoading() {
        premiumViewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            if (null == isLoading) return@observe
            premiumFragmentBinding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            // The swipe indicator is cleared on every loading change, whether loading started or
            // ended.
            premiumFragmentBinding!!.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun observeClickEvent() {
        premiumViewModel.clickEvent.observe(viewLifecycleOwner) { clickItemEvent: LiveDataEvent<ClickItem> ->
            val clickItem = clickItemEvent.getContentIfNotHandled() ?: return@observe
            val activity = activity
            when (clickItem) {
                // Checks run in order: already premium shows a toast, not purchasable shows
                // another toast, no checked product silently stops, otherwise the purchase starts.
                ClickItem.PURCHASE -> {
                    if (null == activity) {
                        // A missing activity throws here instead of returning quietly.
                        throw RuntimeException("getActivity() is null!")
                    }
                    // 有料会員が有効な場合はトーストを出す
                    if (Premium.isEnabled()) {
                        Toast.makeText(activity, R.string.in_app_purchase_purchased_message, Toast.LENGTH_SHORT)
                                .show()
                        return@observe
                    }

                    // 購入可能でない場合は処理終了
                    if (!Premium.isPurchasable()) {
                        Toast.makeText(activity, R.string.confirm_payment_info, Toast.LENGTH_SHORT).show()
                        return@observe
                    }
                    // The selection comes from the shared adapter, so it is the same whichever
                    // list the user checked in.
                    val selectedProduct = premiumProductAdapter.checkedProduct
                    if (null == selectedProduct) {
                        return@observe
                    }
                    purchase(activity, selectedProduct)
                }
                // Uses the activity's nav host, not this fragment's own NavController.
                ClickItem.TERMS_OF_PURCHASE ->
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_termsOfPurchaseFragment)
                ClickItem.RESTORE -> premiumViewModel.restore()
                ClickItem.SCROLL_TOP -> {
                    // Scrolls the whole page to the top and hides the top button.
                    premiumFragmentBinding!!.scrollView.fullScroll(View.FOCUS_UP)
                    premiumFragmentBinding!!.top.hide()
                }
            }
        }
    }

    /**
     * 購入を行う
     *
     * @param activity       アクティビティ
     * @param premiumProduct プレミアム製品
     */
    private fun purchase(activity: Activity, premiumProduct: PremiumProduct) {
        // The billing flow is always given exactly one product.
        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(premiumProduct.productDetails)
        val offerToken = premiumProduct.offerToken
        // The offer token is passed only when the product has one; otherwise the builder uses just
        // the product details.
        if (null != offerToken) {
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }
        productDetailsParamsList.add(productDetailsParamsBuilder.build())
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // The result of the purchase is not handled here; this method only launches the flow.
        GooglePlayBilling.getInstance().launchBillingFlow(activity, billingFlowParams)
    }

    private fun observeErrorMessage() {
        premiumViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Throws when detached, even when there is no message to show.
            val activity = activity ?: throw RuntimeException("getActivity() is null!")
            val errorMessage = it.getContentIfNotHandled()
            if (null != errorMessage) {
                // Both null and empty messages are skipped, so only non-blank text becomes a
                // toast.
                if (!TextUtils.isEmpty(errorMessage)) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
