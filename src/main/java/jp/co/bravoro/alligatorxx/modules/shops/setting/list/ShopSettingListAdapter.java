/*
 * Feeds ShopData rows into a RecyclerView and diffs each new list passed to submitList. Rows count
 * as the same item when their shops share an id, and as unchanged when equals holds. Each view
 * holder gets its own ShopSettingItemViewModel at creation. Binding a position swaps that model's
 * ShopData and rebinds the layout at once.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;

public class ShopSettingListAdapter extends ListAdapter<ShopData, RecyclerView.ViewHolder> {
    @Inject
    public ShopSettingListAdapter() {
        super(new DiffUtil.ItemCallback<ShopData>() {
            @Override
            public boolean areItemsTheSame(ShopData oldItem, ShopData newItem) {
                // Matching by shop id lets DiffUtil treat an edited shop as a change in place
                // rather than a removal plus an insertion.
                return oldItem.getShop().getId() == newItem.getShop().getId();
            }

            @Override
            public boolean areContentsTheSame(ShopData oldItem, ShopData newItem) {
                // Consulted only for pairs that areItemsTheSame matched; false here makes DiffUtil
                // rebind that row.
                return oldItem.equals(newItem);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShopSettingItemBinding binding = (ShopSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shop_setting_item, parent, false);
        // One view model per holder, reused as the holder is recycled across positions.
        return new ShopSettingItemViewHolder(binding, new ShopSettingItemViewModel());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopSettingItemViewHolder shopItemViewHolder  = (ShopSettingItemViewHolder) holder;
        shopItemViewHolder.shopSettingItemViewModel.setShopData(getItem(position));
        shopItemViewHolder.binding.setShopSettingItemViewModel(shopItemViewHolder.shopSettingItemViewModel);
        // Applies the new data right away, so a recycled row does not keep showing the previous
        // shop until the next frame.
        shopItemViewHolder.binding.executePendingBindings();
    }

    public static class ShopSettingItemViewHolder  extends RecyclerView.ViewHolder {
        ShopSettingItemBinding binding;
        ShopSettingItemViewModel shopSettingItemViewModel;

        public ShopSettingItemViewHolder(@NonNull ShopSettingItemBinding binding,  ShopSettingItemViewModel shopSettingItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.shopSettingItemViewModel = shopSettingItemViewModel;
        }
    }

}
