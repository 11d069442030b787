/*
 * Shows pickup shops in a RecyclerView, with one header row ahead of them whenever the list is
 * non-empty. Adapter position 0 maps to the header and position p above 0 maps to pickupShops[p -
 * 1]. submitList swaps in a whole new list and redraws every row. Each item holder gets its own
 * PickupShopListItemViewModel when it is created, and that view model is reused each time the
 * holder is rebound to another shop.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.PickupShopHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.PickupShopListItemBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop;

public class PickupShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    public PickupShopListAdapter() {
    }

    /**
     * Starts empty so getItemCount returns 0 until the first submitList; afterwards it is the
     * caller's list, held by reference.
     */
    private List<PickupShop> pickupShops = new ArrayList<>();

    @Override
    public int getItemCount() {
        var itemCount = pickupShops.size();
        // With no shops the header is hidden too, so nothing shows; otherwise three shops give
        // four rows (header plus three).
        if (itemCount == 0) {
            return 0;
        }
        // One extra row for the header
        return itemCount + 1;
    }

    /**
     * The two codes must differ so onCreateViewHolder can tell the header from an item by the int
     * that getItemViewType returns.
     */
    enum ItemViewType {
        HEADER(10001),
        PICKUP(10002);

        final int value;

        ItemViewType(final int newValue) {
            value = newValue;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the offset of one that onBindViewHolder
        // subtracts.
        return (position == 0 ? ItemViewType.HEADER : ItemViewType.PICKUP).value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ItemViewType.HEADER.value) {
            PickupShopHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.pickup_shop_header,
                    parent,
                    false);
            return new PickupShopHeaderViewHolder(binding);
        }

        PickupShopListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.pickup_shop_list_item,
                parent,
                false);

        // Constructing the view model builds its own shop component and injects its ShopListModel,
        // so a new row costs one component.
        var pickupShopListItemViewModel_ = new PickupShopListItemViewModel();
        return new PickupShopItemViewHolder(binding, pickupShopListItemViewModel_);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header layout has no shop data to bind.
        if (getItemViewType(position) == ItemViewType.HEADER.value) {
            return;
        }
        // Any position other than 0 was created as a PickupShopItemViewHolder, so this cast
        // matches onCreateViewHolder.
        var pickupShopHolder = (PickupShopItemViewHolder) holder;
        // Subtracting one skips the header: position 1 shows pickupShops[0] and position 3 shows
        // pickupShops[2].
        pickupShopHolder.pickupShopListItemViewModel.setPickupShop(pickupShops.get(position - 1));
        pickupShopHolder.binding.setShopListItemViewModel(pickupShopHolder.pickupShopListItemViewModel);
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous shop.
        pickupShopHolder.binding.executePendingBindings();
    }

    public void submitList(List<PickupShop> pickupShops) {
        this.pickupShops = pickupShops;
        // No diffing is done, so every row, the header included, is rebound after each submission.
        notifyDataSetChanged();
    }

    /**
     * Pairs a row's binding with the view model it keeps for its whole life, so rebinding only
     * changes the shop inside.
     */
    public static class PickupShopItemViewHolder extends RecyclerView.ViewHolder {
        PickupShopListItemBinding binding;
        PickupShopListItemViewModel pickupShopListItemViewModel;

        public PickupShopItemViewHolder(PickupShopListItemBinding binding, PickupShopListItemViewModel pickupShopListItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.pickupShopListItemViewModel = pickupShopListItemViewModel;
        }
    }

    public static class PickupShopHeaderViewHolder extends RecyclerView.ViewHolder {
        PickupShopHeaderBinding binding;

        public PickupShopHeaderViewHolder(PickupShopHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
