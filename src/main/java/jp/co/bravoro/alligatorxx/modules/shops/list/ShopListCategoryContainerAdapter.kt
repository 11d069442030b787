/*
 * Provides a single header row holding a horizontal category list and a coupon filter toggle. One
 * ShopListCategoryAdapter is created with this adapter and attached to the inner list when the row
 * is created. submit forwards category data straight to it. The coupon toggle writes the flag to
 * ShopListModel and refreshes it after a one-second pause.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.databinding.ShopListCategoryContainerBinding
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShopListCategoryContainerAdapter@Inject constructor(private val shopModel: ShopListModel): RecyclerView.Adapter<ShopListCategoryContainerAdapter.ViewHolder>() {
    /**
     * The same instance is attached to every inner list this adapter creates, and it can take data
     * through submit before any row exists.
     */
    private var horizontalAdapter: ShopListCategoryAdapter = ShopListCategoryAdapter()

    private var debounceCouponFilterJob: Job? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShopListCategoryContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        val shopCategoryContainer = binding.shopCategoryContainer
        shopCategoryContainer.adapter = horizontalAdapter
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        shopCategoryContainer.layoutManager = layoutManager

        val couponFilter = binding.couponFilter
        // Attached once at creation rather than on bind, since this adapter has only one row.
        couponFilter.setOnCheckedChangeListener { compoundButton, isChecked ->
            // Debounce: a new toggle cancels the pending refresh
            debounceCouponFilterJob?.cancel()
            debounceCouponFilterJob = CoroutineScope(Dispatchers.Main).launch {
                // The flag is set before the pause, so cancelling the job only drops the refresh.
                shopModel.setHasCoupon(isChecked)
                delay(1000)
                shopModel.refresh()
            }
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun submit(list: List<ShopCategoryData>) {
        horizontalAdapter.submit(list)
    }

    inner class ViewHolder(val binding: ShopListCategoryContainerBinding): RecyclerView.ViewHolder(binding.root)
}
