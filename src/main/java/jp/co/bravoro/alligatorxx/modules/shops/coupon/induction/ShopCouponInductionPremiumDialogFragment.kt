/*
 * Dialog fragment that shows a coupon prompt bound to a view model built from the coupon in its
 * arguments. onCreateDialog supplies an untitled, transparent dialog, and onCreateView inflates
 * the data-bound layout and attaches the model. onViewCreated sizes the container to 80% of the
 * screen width and observes two events from the model: one closes the dialog after a 2-second
 * delay, the other starts VariableActivity to host PaymentFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.induction

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.activity.VariableActivity
import jp.co.bravoro.alligatorxx.databinding.ShopCouponInductionPremiumDialogBinding
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentFragment

class ShopCouponInductionPremiumDialogFragment() : DialogFragment() {

    // The coupon travels in the arguments, so a dialog the framework recreates through the
    // no-argument constructor (rotation, process restore) still has it.
    constructor(shopCoupon: ShopCoupon) : this() {
        arguments = Bundle().apply { putSerializable("shop_coupon", shopCoupon) }
    }

    /**
     * Each read takes the coupon from the arguments again; requireArguments throws if the fragment
     * has no arguments.
     */
    val shopCoupon: ShopCoupon
        get() = requireArguments().getSerializable("shop_coupon") as ShopCoupon

    private lateinit var shopCouponInductionPremiumDialogViewModel: ShopCouponInductionPremiumDialogViewModel

    lateinit var binding: ShopCouponInductionPremiumDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.shop_coupon_induction_premium_dialog, container, false)

        // The provider is scoped to this fragment and returns an existing model after recreation,
        // so the factory only builds a model the first time.
        shopCouponInductionPremiumDialogViewModel = ViewModelProvider(this, ShopCouponInductionPremiumDialogViewModel.Factory(shopCoupon)).get(
            ShopCouponInductionPremiumDialogViewModel::class.java)
        binding.shopCouponInductionPremiumDialogViewModel = shopCouponInductionPremiumDialogViewModel

        // Lets the binding observe the model's LiveData fields for this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Asks the parent not to intercept this touch sequence; returning false leaves the event
        // to the view's normal handling.
        binding.termsOfUse.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = resources.displayMetrics
        // A 1080-pixel-wide screen gives 864 pixels, because toInt truncates.
        val width = (metrics.widthPixels * 0.8).toInt()
        val params = binding.container.layoutParams
        params.width = width
        binding.container.layoutParams = params
        // Acts only when getContentIfNotHandled returns true, then calls dismiss 2000 ms later on
        // the main thread.
        shopCouponInductionPremiumDialogViewModel.shouldDismiss.observe(
            viewLifecycleOwner, { event ->
                if (event.getContentIfNotHandled() == true) Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 2000)
            }
        )
        shopCouponInductionPremiumDialogViewModel.shouldOpenPayment.observe(viewLifecycleOwner, { event ->
            if (event.getContentIfNotHandled() != true) return@observe
            // VariableActivity is told which fragment to show through the fragment's class name in
            // the "fragment" extra; the dialog stays open.
            val paymentIntent = Intent(activity, VariableActivity::class.java)
            paymentIntent.putExtra("fragment", PaymentFragment::class.java.name)
            startActivity(paymentIntent)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getContext is null when the fragment is not attached, so building the dialog then fails.
        val context = getContext() ?: throw RuntimeException("context is null.")
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)

        // The transparent window background leaves only the layout's own drawing visible.
        if (dialog.window != null) { dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        return dialog
    }
}
