/*
 * Shows the premium products in a RecyclerView behind one header row at position 0, so each
 * product sits at its adapter position minus one. Tapping a row stores it as checkedProduct and
 * redraws the whole list; binding then marks as selected the row whose offer token matches. The
 * same header layout also serves as a sticky header through IStickyHeader. Both header paths show
 * the premium limit only when Premium is enabled. Each row gets its own item view model built from
 * the shared PremiumModel.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Premium
import jp.co.bravoro.alligatorxx.databinding.PremiumHeaderBinding
import jp.co.bravoro.alligatorxx.databinding.PremiumProductItemBinding
import jp.co.bravoro.alligatorxx.modules.common.IStickyHeader
import javax.inject.Inject

class PremiumProductAdapter @Inject constructor(private val premiumModel: PremiumModel) :
    ListAdapter<PremiumProduct, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<PremiumProduct>() {
        override fun areItemsTheSame(
            oldItem: PremiumProduct,
            newItem: PremiumProduct
        ): Boolean {
            // Rows are matched by offer token, the same key used to decide which row is selected.
            return oldItem.getOfferToken() == newItem.getOfferToken()
        }

        override fun areContentsTheSame(
            oldItem: PremiumProduct,
            newItem: PremiumProduct
        ): Boolean {
            // Always false, so every row that survives a list change is rebound.
            return false
        }
    }),
    IStickyHeader {
    // The row chosen by a tap, or by default during binding; readable from outside but written
    // only inside this adapter.
    var checkedProduct: PremiumProduct? = null
        private set

    class HeaderViewHolder(var binding: PremiumHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PremiumProductViewHolder(
        var binding: PremiumProductItemBinding,
        var premiumProductItemViewModel: PremiumProductItemViewModel
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ItemType.HEADER.value else ItemType.PRODUCT.value
    }

    private enum class ItemType(val value: Int) {
        HEADER(1), PRODUCT(2);

        companion object {
            /**
             * Returns null for an unknown value; the !! in onCreateViewHolder turns that into an
             * exception.
             */
            operator fun get(value: Int): ItemType? {
                return values().firstOrNull { it.value == value }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (ItemType[viewType]!! == ItemType.HEADER) {
            return HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.premium_header,
                    parent,
                    false
                )
            )
        }
        val binding: PremiumProductItemBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.premium_product_item,
                parent,
                false
            )
        // The tag is set to the row's product in onBindViewHolder, so this cast relies on the row
        // having been bound first.
        binding.root.setOnClickListener { v: View ->
            val product = v.tag as PremiumProduct
            checkedProduct = product
            if (checkedProduct != null) {
                // Posted to the main looper rather than called inline, so the full refresh that
                // updates isSelected on every row runs after the click callback returns.
                Handler(Looper.getMainLooper()).post {
                    notifyDataSetChanged()
                }
            }
        }

        @Suppress("NAME_SHADOWING") val premiumProductItemViewModel =
            PremiumProductItemViewModel(premiumModel)
        return PremiumProductViewHolder(binding, premiumProductItemViewModel)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is PremiumProductViewHolder) {
            holder.binding.premiumProductItemViewModel =
                holder.premiumProductItemViewModel
            // Shifts by one to skip the header at position 0.
            val item = getItem(position - 1)
            holder.premiumProductItemViewModel.init(item)
            holder.binding.root.tag = holder.premiumProductItemViewModel.premiumProduct
            if (checkedProduct != null) {
                holder.binding.root.isSelected = item.getOfferToken() == checkedProduct!!.getOfferToken()
            } else if (Premium.isDisabled()) {
                checkedProduct = item
                holder.binding.root.isSelected = true
            }
            holder.binding.executePendingBindings()
        } else if (holder is HeaderViewHolder) {
            holder.binding.title.setText(R.string.premium_membership)
            if (Premium.isEnabled()) {
                holder.binding.limit.visibility = View.VISIBLE
                // Produces the enable_limit string, then " : ", then the limit text from Premium.
                holder.binding.limit.text = String.format(
                    App.getInstance().getString(R.string.enable_limit) + " : %s",
                    Premium.getLimitString(App.getInstance().applicationContext)
                )
            } else {
                holder.binding.limit.visibility = View.GONE
            }
        }
    }

    // Returns 0 for an empty list so no lone header appears; otherwise it adds one row for the
    // header, so 3 products give 4 rows.
    override fun getItemCount(): Int {
        var count = currentList.size
        if (count == 0) {
            return count
        }
        count++
        return count
    }

    override fun onCurrentListChanged(previousList: List<PremiumProduct>, currentList: List<PremiumProduct>) {
        // Diff positions do not account for the header row, so all rows are refreshed instead.
        notifyDataSetChanged()
    }

    // Walks back from itemPosition until it finds a header. Since only position 0 is a header, any
    // non-negative position yields 0 (3 checks 3, 2, 1, 0). A negative position is checked once
    // and yields -1.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = -1
        var currentPosition = itemPosition
        do {
            if (this.isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        } while (currentPosition >= 0)
        return headerPosition
    }

    // Mirrors the header branch of onBindViewHolder for the sticky copy, so both show the same
    // limit text for the same Premium state.
    override fun bindHeaderData(viewDataBinding: ViewDataBinding, headerPosition: Int) {
        val premiumHeaderBinding = viewDataBinding as PremiumHeaderBinding
        if (Premium.isEnabled()) {
            premiumHeaderBinding.limit.visibility = View.VISIBLE
            premiumHeaderBinding.limit.text = String.format(
                App.getInstance().getString(R.string.enable_limit) + " : %s",
                Premium.getLimitString(App.getInstance().applicationContext)
            )
        } else {
            premiumHeaderBinding.limit.visibility = View.GONE
        }
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.premium_header
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return itemPosition == 0
    }
}
