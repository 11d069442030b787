/*
 * Shows shop images in a RecyclerView, one data-bound shop_image_item row per entry. Submitted
 * lists are diffed by image id for identity and by updatedAt for content, so only changed rows are
 * rebound. Each holder owns its own ShopImageItemViewModel. Binding a row gives that view model
 * the whole current list plus the row's image id, so the row can look up its image and pass the
 * full list on when tapped.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.image;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopImageItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopImageAdapter extends ListAdapter<ShopImage, ShopImageAdapter.ShopImageViewHolder> {

    public ShopImageAdapter() {
        super(new DiffUtil.ItemCallback<ShopImage>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShopImage oldItem, @NonNull ShopImage newItem) {
                // Items count as the same when their image ids are equal, so a reordered list
                // moves existing rows instead of treating them as removed and inserted.
                return oldItem.getImageId() == newItem.getImageId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShopImage oldItem, @NonNull ShopImage newItem) {
                // Content counts as unchanged only when updatedAt is equal, so an edit that leaves
                // updatedAt the same is not rebound. The old item's getUpdatedAt() must not be
                // null here.
                return oldItem.getUpdatedAt().equals(newItem.getUpdatedAt());
            }
        });
    }

    @NonNull
    @Override
    public ShopImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShopImageItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.shop_image_item,
                parent,
                false
        );
        // Each holder gets its own view model. It is reused when the holder is recycled, and every
        // bind overwrites its list and id.
        return new ShopImageViewHolder(binding, new ShopImageItemViewModel());
    }

    @Override
    public void onBindViewHolder(@NonNull ShopImageViewHolder holder,
                                 int position) {
        // The full list is set, not one item, so the view model can both find its image by id and
        // send every image on a tap.
        holder.viewModel.setShopImages(getCurrentList());
        holder.viewModel.setShopImageId(findItem(position).getImageId());
        holder.binding.setViewModel(holder.viewModel);
        // Applies the new values right away, so the row shows this item before it is drawn rather
        // than on a later frame.
        holder.binding.executePendingBindings();
    }

    // Returns an empty ShopImage when the position is past the end of the list
    public ShopImage findItem(int position) {
        ShopImage shopImage = new ShopImage();
        // Example: with 3 items, position 3 gives 3 + 1 > 3 and returns the new empty ShopImage.
        // Position 2 gives 3 > 3, which is false, so it returns the stored item.
        if (position + 1 > getCurrentList().size()) return shopImage;
        shopImage = getCurrentList().get(position);

        return shopImage;
    }


    public static class ShopImageViewHolder extends RecyclerView.ViewHolder {

        ShopImageItemBinding binding;
        ShopImageItemViewModel viewModel;

        public ShopImageViewHolder(@NonNull ShopImageItemBinding binding, ShopImageItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
