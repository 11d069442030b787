/*
 * Shows a coupon in a borderless dialog and closes it after the coupon has been used.
 * onCreateDialog builds the bare window, and onCreateView then inflates the data-bound layout and
 * gets the view model for the coupon. onViewCreated needs both lateinit fields that onCreateView
 * sets, so that order must hold. It sizes the content and waits for the view model's one-shot
 * dismiss event, which the fragment only reacts to.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.use

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.databinding.ShopCouponUseDialogBinding
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShopCouponUseDialogFragment() : DialogFragment() {

    // The coupon travels in the arguments, so a dialog the framework recreates through the
    // no-argument constructor (rotation, process restore) still has it.
    constructor(shopCoupon: ShopCoupon) : this() {
        arguments = Bundle().apply { putSerializable("shop_coupon", shopCoupon) }
    }

    /**
     * Read from the arguments on every access, so requireArguments throws if no arguments were
     * set, and a missing key makes the cast fail.
     */
    val shopCoupon: ShopCoupon
        get() = requireArguments().getSerializable("shop_coupon") as ShopCoupon

    private lateinit var shopCouponUseDialogViewModel: ShopCouponUseDialogViewModel

    lateinit var binding: ShopCouponUseDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_coupon_use_dialog, container, false)

        // The provider is scoped to this fragment, so a recreated dialog gets the existing view
        // model back and the Factory runs only the first time.
        shopCouponUseDialogViewModel = ViewModelProvider(this, ShopCouponUseDialogViewModel.Factory(shopCoupon)).get(
            ShopCouponUseDialogViewModel::class.java
        )
        binding.shopCouponUseDialogViewModel = shopCouponUseDialogViewModel
        binding.lifecycleOwner = this

        // Keeps parent views from taking over touches that start on termsOfUse; returning false
        // still lets the view handle the touch itself.
        binding.termsOfUse.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dm: DisplayMetrics = resources.displayMetrics
        val layoutParams: ViewGroup.LayoutParams = binding.container.layoutParams
        // The container takes 80% of the screen width, truncated: a 1080 px wide screen gives 864
        // px.
        layoutParams.width = (dm.widthPixels * 0.8).toInt()
        binding.container.layoutParams = layoutParams

        shopCouponUseDialogViewModel.shouldDismiss.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss.getContentIfNotHandled() == true) {
                // Closes only when the event yields true, and only after a two second delay; the wait ends with the
                // view, and the close is allowed after the state was saved (the app sent to the background meanwhile).
                viewLifecycleOwner.lifecycleScope.launch { delay(2000); dismissAllowingStateLoss() }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val context: Context = this.context ?: throw RuntimeException("context is null.")
        return Dialog(context).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A tap outside the dialog cancels it, just as dismissing would.
            this.setCanceledOnTouchOutside(true)
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
