/*
 * Shows paged ShopData rows, each holder keeping its own ShopListItemViewModel that is refilled on
 * every bind. The DiffUtil callback given to the paging base class decides which rows survive a
 * new page submission: rows match by shop id and are redrawn only when their thumbnail file name
 * or shop object changed. All rows use one layout.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopListItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopListAdapter extends PagingDataAdapter<ShopData, ShopListAdapter.ShopViewHolder> {

    @Inject
    public ShopListAdapter() {
        super(new DiffUtil.ItemCallback<ShopData>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShopData oldItem, @NonNull ShopData newItem) {
                // Identity is the shop id alone, so a shop whose details change keeps its row and
                // is only rebound.
                return oldItem.getShop().getId() == newItem.getShop().getId();
            }
            @Override
            public boolean areContentsTheSame(@NonNull ShopData oldItem, @NonNull ShopData newItem) {
                // The thumbnail is the first image flagged as one; if an item has none, the same
                // placeholder is used on both sides, so two items without thumbnails pass this
                // check.
                var oldThumbnail = oldItem.shopImages.stream().filter(ShopImage::isThumbnail).findFirst().orElse(null);
                var newThumbnail = newItem.shopImages.stream().filter(ShopImage::isThumbnail).findFirst().orElse(null);

                var oldThumbnailHash = oldThumbnail == null ? "" : oldThumbnail.getFileName();
                var newThumbnailHash = newThumbnail == null ? "" : newThumbnail.getFileName();
                // A thumbnail swap alone counts as a change, e.g. old file name differing from new
                // one returns false even when the shop fields are equal.
                if (!oldThumbnailHash.equals(newThumbnailHash)) return false;

                // Beyond the thumbnail, the result rests on the shop class's equals.
                return oldItem.shop.equals(newItem.shop);
            }
        });
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.shop_list_item,
                parent,
                false);

        var shopListItemViewModel_ = new ShopListItemViewModel();
        return new ShopViewHolder(binding, shopListItemViewModel_);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopListAdapter.ShopViewHolder holder, int position) {
        var shopListItemViewModel = holder.shopListItemViewModel;
        // getItem also tells the paging library which position was accessed, which is what drives
        // loading of further pages.
        var shopData = getItem(position);
        shopListItemViewModel.setShop(shopData);

        holder.binding.setShopListItemViewModel(shopListItemViewModel);
        // Binds now so a recycled holder does not flash the previous shop's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // With a single layout, its resource id is used as the one view type.
        return R.layout.shop_list_item;
    }

    public static class ShopViewHolder extends RecyclerView.ViewHolder {

        ShopListItemBinding binding;
        ShopListItemViewModel shopListItemViewModel;

        public ShopViewHolder(@NonNull ShopListItemBinding binding, ShopListItemViewModel shopListItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.shopListItemViewModel = shopListItemViewModel;
        }
    }

}
