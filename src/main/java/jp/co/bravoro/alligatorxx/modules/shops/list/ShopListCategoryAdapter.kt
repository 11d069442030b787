/*
 * Shows shop categories as a row of toggle buttons, one per ShopCategoryData. Each holder is
 * created with its own ShopCategoryItemViewModel. Binding gives that view model the current row's
 * data and sizes the button to its measured label. submit replaces the whole list and redraws
 * every row.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.databinding.ShopCategoryItemBinding
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData

class ShopListCategoryAdapter: RecyclerView.Adapter<ShopListCategoryAdapter.ViewHolder>() {
    var list: List<ShopCategoryData>? = null

    init {
        DaggerShopComponent.create().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShopCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The view model stays with the holder when it is recycled, so onBindViewHolder must
        // overwrite its data for the toggle to act on the right category.
        return ViewHolder(binding, ShopCategoryItemViewModel())
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryData = list?.get(position)
        holder.shopCategoryItemViewModel.shopCategoryData = categoryData
        holder.binding.viewModel = holder.shopCategoryItemViewModel

        // Size the toggle button to fit the category label
        val shopCategories = categoryData?.getShopCategories(User.getInt("language")) ?: ""
        with(holder.binding.toggleButton) {
            // For example, a label measuring 120 px with 16 px padding on each side gives a width
            // of 152.
            width = (paint.measureText(shopCategories) + paddingStart + paddingEnd).toInt()
        }

        holder.binding.executePendingBindings()
    }

    fun submit(list: List<ShopCategoryData>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ShopCategoryItemBinding, val shopCategoryItemViewModel: ShopCategoryItemViewModel): RecyclerView.ViewHolder(binding.root)
}
