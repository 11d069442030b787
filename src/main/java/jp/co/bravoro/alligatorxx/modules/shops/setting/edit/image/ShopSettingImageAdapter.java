/*
 * Shows a list of ShopImage items in a RecyclerView, binding each row through data binding to its
 * own ShopSettingImageItemViewModel. ListAdapter diffs each submitted list with the callback
 * below: rows match on image id and are redrawn only when updatedAt changes.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingImageItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;

public class ShopSettingImageAdapter extends ListAdapter<ShopImage, ShopSettingImageAdapter.ShopImageViewHolder> {

    public ShopSettingImageAdapter() {
        super(new DiffUtil.ItemCallback<ShopImage>() {
            @Override
            public boolean areItemsTheSame(ShopImage oldItem, ShopImage newItem) {
                return oldItem.getImageId() == newItem.getImageId();
            }

            @Override
            public boolean areContentsTheSame(ShopImage oldItem, ShopImage newItem) {
                // getUpdatedAt must be non-null on the old item, otherwise equals throws.
                return oldItem.getUpdatedAt().equals(newItem.getUpdatedAt());
            }
        });
    }

    @Override
    public ShopImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShopSettingImageItemBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.shop_setting_image_item,
                parent, false);

        // Each holder gets one item view model for its lifetime; onBindViewHolder only swaps the
        // image it holds when the row is reused.
        return new ShopImageViewHolder(itemBinding, new ShopSettingImageItemViewModel());
    }

    @Override
    public void onBindViewHolder(ShopImageViewHolder holder, int position) {
        holder.viewModel.setShopImage(findItem(position));
        holder.binding.setViewModel(holder.viewModel);
        // Applies the binding immediately, so a reused row does not show its previous image until
        // the next frame.
        holder.binding.executePendingBindings();
    }

    public ShopImage findItem(int position) {
        // Any position at or past the list size yields an empty ShopImage instead of throwing;
        // with 3 items, position 3 gives 3 + 1 > 3 and returns new ShopImage().
        if (position + 1 > getCurrentList().size()) {
            return new ShopImage();
        } else {
            return getCurrentList().get(position);
        }
    }

    public static class ShopImageViewHolder extends RecyclerView.ViewHolder {
        ShopSettingImageItemBinding binding;
        ShopSettingImageItemViewModel viewModel;

        public ShopImageViewHolder(ShopSettingImageItemBinding binding, ShopSettingImageItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
