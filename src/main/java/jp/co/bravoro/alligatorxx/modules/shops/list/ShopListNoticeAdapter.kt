/*
 * Shows one row with two collapsible notices, one for pickup shops and one for shop coupons.
 * Tapping a title flips its selected state, mirrors that state on its arrow, and shows or hides
 * the detail. Tapping the pickup detail opens the advertising URL from Config. Listeners are set
 * on every bind, replacing those from the last bind.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.databinding.ShopListNoticeBinding

class ShopListNoticeAdapter @Inject constructor(): RecyclerView.Adapter<ShopListNoticeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ShopListNoticeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.shop_list_notice,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        binding.pickupShopNoticeDetail.setOnClickListener {
            Utils.openURL(binding.root.context, Config.ADVERTISE_PUBLISH_URL)
        }

        binding.pickupShopNoticeTitleContainer.setOnClickListener {
            // The title's selected state serves as the expanded flag, and the arrow copies it so
            // its look follows.
            val isExpand = it.isSelected.not()
            it.isSelected = isExpand
            binding.pickupShopExpandArrow.isSelected = isExpand
            // Visibility is flipped from its own current value, not from isExpand, and both GONE
            // and INVISIBLE become VISIBLE.
            binding.pickupShopNoticeDetail.visibility = when (binding.pickupShopNoticeDetail.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
        }
        // Same expand and collapse logic as the pickup notice, acting on the coupon views.
        binding.shopCouponNoticeTitleContainer.setOnClickListener {
            val isExpand = it.isSelected.not()
            it.isSelected = isExpand
            binding.shopCouponExpandArrow.isSelected = isExpand
            binding.shopCouponNoticeDetail.visibility = when (binding.shopCouponNoticeDetail.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
        }

        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return 1
    }

    class ViewHolder(val binding: ShopListNoticeBinding) : RecyclerView.ViewHolder(binding.root)
}
