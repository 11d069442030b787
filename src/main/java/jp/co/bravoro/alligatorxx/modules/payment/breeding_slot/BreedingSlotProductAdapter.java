/*
 * Shows the breeding slot products as a list with one header row at position 0 followed by the
 * products, each shifted by one position. It keeps a single checked product: a tap replaces it and
 * redraws every row, and if none is set yet, the first product row bound becomes checked. Through
 * IStickyHeader it tells StickyHeaderItemDecoration that position 0 is the only header and how to
 * bind it. Both the header row and the sticky copy show the stored max breeding slot count.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.databinding.BreedingSlotHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.BreedingSlotProductItemBinding;
import jp.co.bravoro.alligatorxx.modules.common.IStickyHeader;

public class BreedingSlotProductAdapter extends ListAdapter<BreedingSlotProduct, RecyclerView.ViewHolder>
        implements IStickyHeader {
    /**
     * Matched against each row by product id to decide which row is drawn selected.
     */
    private BreedingSlotProduct checkedProduct;

    public BreedingSlotProductAdapter() {
        super(
                new DiffUtil.ItemCallback<BreedingSlotProduct>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull BreedingSlotProduct oldItem, @NonNull BreedingSlotProduct newItem) {
                        return oldItem.getProductId().equals(newItem.getProductId());
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull BreedingSlotProduct oldItem, @NonNull BreedingSlotProduct newItem) {
                        // Returns false, so every product kept across lists counts as changed and
                        // is rebound.
                        return false;
                    }
                }
        );
    }

    @Override
    public int getItemViewType(int position) {
        ItemType itemType;

        if (position == 0) {
            itemType = ItemType.HEADER;
        } else {
            itemType = ItemType.PRODUCT;
        }

        return itemType.getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the int view type back to the enum; viewType values come from getItemViewType and
        // are 1 or 2.
        ItemType itemType = ItemType.get(viewType);

        switch (itemType) {
            case HEADER:
                BreedingSlotHeaderBinding headerBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.breeding_slot_header,
                        parent,
                        false
                );

                return new HeaderViewHolder(
                        headerBinding
                );
            case PRODUCT:
            default:
                BreedingSlotProductItemBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.breeding_slot_product_item,
                        parent,
                        false
                );
                binding.getRoot().setOnClickListener(
                        view -> {
                            // The tag is set in onBindViewHolder, so a row that has not been bound
                            // yet has no product.
                            checkedProduct = (BreedingSlotProduct) view.getTag();

                            if (checkedProduct != null) {
                                // Redraws every row on the next main-looper turn so only the
                                // tapped row shows as selected.
                                BreedingSlotProductAdapter adapter = this;
                                (new Handler(Looper.getMainLooper())).post(
                                        () -> adapter.notifyDataSetChanged()
                                );
                            }
                        }
                );

                return new BreedingSlotProductViewHolder(
                        binding,
                        new BreedingSlotProductItemViewModel()
                );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BreedingSlotProductViewHolder) {
            BreedingSlotProductViewHolder breedingSlotProductViewHolder = (BreedingSlotProductViewHolder) holder;

            breedingSlotProductViewHolder.binding.setBreedingSlotProductItemViewModel(
                    breedingSlotProductViewHolder.breedingSlotProductItemViewModel
            );

            // position 0 is the header, so products are shifted by one
            final BreedingSlotProduct product = getItem(position - 1);
            // Each product row keeps its own item ViewModel, and the row's tag holds the bound
            // product for the click listener.
            breedingSlotProductViewHolder.breedingSlotProductItemViewModel.init(product);
            breedingSlotProductViewHolder.binding.getRoot().setTag(
                    breedingSlotProductViewHolder.breedingSlotProductItemViewModel.getBreedingSlotProduct()
            );

            if (checkedProduct != null) {
                breedingSlotProductViewHolder.binding.getRoot().setSelected(
                        product.getProductId().equals(checkedProduct.getProductId())
                );
            } else {
                // With no selection yet, whichever product row binds first becomes checked; in a
                // full bind that is position 1.
                checkedProduct = product;
                breedingSlotProductViewHolder.binding.getRoot().setSelected(true);
            }

            breedingSlotProductViewHolder.binding.executePendingBindings();
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // 0 is shown when no max_breeding_slot value is stored.
            headerViewHolder.binding.number.setText(
                    String.valueOf(User.getInt("max_breeding_slot", 0))
            );
        }
    }

    @Override
    public int getItemCount() {
        // Counts one extra row for the header, but only when there are products: 0 products gives
        // 0 rows, 3 products gives 4.
        int itemCount = getCurrentList().size();

        if (itemCount == 0) {
            return itemCount;
        }

        itemCount++;
        return itemCount;
    }

    @Override
    public void onCurrentListChanged(@NonNull List<BreedingSlotProduct> previousList, @NonNull List<BreedingSlotProduct> currentList) {
        // Diff positions do not account for the header row, so all rows are refreshed instead.
        notifyDataSetChanged();
    }

    /**
     * Walks back from the position to the nearest header; since only position 0 is a header, any
     * position 0 or above gives 0, and a negative position gives -1.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;

        while (!isHeader(headerPosition)) {
            if (--headerPosition < 0) {
                headerPosition = -1;
                break;
            }
        }

        return headerPosition;

    }

    /**
     * Binds the sticky header copy drawn by the decoration, showing the same value as the header
     * row.
     */
    @Override
    public void bindHeaderData(final ViewDataBinding binding, final int headerPosition) {
        BreedingSlotHeaderBinding headerBinding = (BreedingSlotHeaderBinding) binding;

        headerBinding.number.setText(
                String.valueOf(User.getInt("max_breeding_slot", 0))
        );
    }

    @Override
    public int getHeaderLayout(final int headerPosition) {
        return R.layout.breeding_slot_header;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return itemPosition == 0;
    }

    public BreedingSlotProduct getCheckedProduct() {
        return checkedProduct;
    }

    /**
     * View type codes are 1 for the header and 2 for a product row; get returns null for any other
     * value.
     */
    private enum ItemType {
        HEADER(1),
        PRODUCT(2);

        private final int value;

        private ItemType(int value) {
            this.value = value;
        }

        public static ItemType get(int value) {
            for (ItemType itemType: ItemType.values()) {
                if (itemType.getValue() == value) {
                    return itemType;
                }
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Pairs the row binding with its item ViewModel so onBindViewHolder can reuse both when the
     * row is recycled.
     */
    public static class BreedingSlotProductViewHolder extends RecyclerView.ViewHolder {
        BreedingSlotProductItemBinding binding;
        BreedingSlotProductItemViewModel breedingSlotProductItemViewModel;

        public BreedingSlotProductViewHolder(BreedingSlotProductItemBinding binding, BreedingSlotProductItemViewModel breedingSlotProductItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.breedingSlotProductItemViewModel = breedingSlotProductItemViewModel;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        BreedingSlotHeaderBinding binding;

        public HeaderViewHolder(BreedingSlotHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
