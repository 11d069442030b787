/*
 * Shows paged ShopCoupon items as data-bound list rows and passes row taps to a registered
 * listener. The paging base class diffs incoming pages with the callback below, onCreateViewHolder
 * inflates a bound row, and onBindViewHolder sets the coupon and attaches a click handler. The
 * handler reads the listener when the tap happens, so a listener set after binding still receives
 * taps.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.databinding.ShopCouponListItemBinding
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

class ShopCouponListAdapter @Inject constructor() : PagingDataAdapter<ShopCoupon, ShopCouponListAdapter.ShopCouponViewHolder>(
    object :  DiffUtil.ItemCallback<ShopCoupon>(){
        override fun areItemsTheSame(oldItem: ShopCoupon, newItem: ShopCoupon): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Always false, so any coupon whose id is still present counts as changed and its row is
         * rebound on every diff.
         */
        override fun areContentsTheSame(oldItem: ShopCoupon, newItem: ShopCoupon): Boolean {
            return false
        }

    }
) {

    private var shopCouponClickListener: OnClickShopCouponListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopCouponViewHolder {
        val binding = DataBindingUtil.inflate<ShopCouponListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.shop_coupon_list_item, parent, false

        )
        return ShopCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopCouponViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row gets no
        // binding and no new click handler.
        getItem(position)?.let { item ->
            holder.bind(item)
            holder.itemView.setOnClickListener {
                shopCouponClickListener?.onShopCouponClick(item)
            }
        }
    }

    fun setShopCouponClickListener(shopCouponClickListener: OnClickShopCouponListener) {
        this.shopCouponClickListener = shopCouponClickListener
    }

    class ShopCouponViewHolder(var binding: ShopCouponListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shopCoupon: ShopCoupon) {
            binding.shopCoupon = shopCoupon
            // Applies the binding at once, so a recycled row shows the new coupon before it is
            // drawn.
            binding.executePendingBindings()
        }
    }

}
