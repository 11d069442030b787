/*
 * Shows paged ShopCoupon rows in a RecyclerView and reports taps on them. DiffUtil matches rows by
 * id. Each row is inflated with data binding and filled by ShopCouponViewHolder.bind. Its click
 * handler reads the listener field at click time, so a listener set after binding still receives
 * the coupon.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.databinding.ManageShopCouponListItemBinding
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

/**
 * 所有クーポン一覧-Adapter
 */
class ManageShopCouponListAdapter @Inject constructor() :
    PagingDataAdapter<ShopCoupon, ManageShopCouponListAdapter.ShopCouponViewHolder>(
        object : DiffUtil.ItemCallback<ShopCoupon>() {
            override fun areItemsTheSame(oldItem: ShopCoupon, newItem: ShopCoupon): Boolean {
                // Two items are the same row when their ids match, so DiffUtil can keep or move
                // that row instead of recreating it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ShopCoupon, newItem: ShopCoupon): Boolean {
                // Returning false makes every matched item count as changed, so each one is
                // rebound on every diff.
                return false
            }
        }
    ) {
    private var shopCouponClickListener: OnClickShopCouponListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopCouponViewHolder {
        val binding = DataBindingUtil.inflate<ManageShopCouponListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.manage_shop_coupon_list_item,
            parent,
            false
        )
        return ShopCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopCouponViewHolder, position: Int) {
        // getItem returns null for a placeholder, and then the row keeps whatever it was bound to
        // before.
        getItem(position)?.let { shopCoupon ->
            holder.bind(shopCoupon)
            holder.itemView.setOnClickListener {
                shopCouponClickListener?.onShopCouponClick(shopCoupon)
            }
        }
    }

    fun setShopCouponClickListener(shopCouponClickListener: OnClickShopCouponListener) {
        this.shopCouponClickListener = shopCouponClickListener
    }

    class ShopCouponViewHolder(
        var binding: ManageShopCouponListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(shopCoupon: ShopCoupon) {
            binding.shopCoupon = shopCoupon
            // Applies the binding now rather than on the next frame, so the row shows this coupon
            // as soon as it is laid out.
            binding.executePendingBindings()
        }
    }
}
