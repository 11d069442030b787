/*
 * Feeds the shadow products to a RecyclerView as one header row at position 0 followed by one row
 * per product, and records the product the user last touched. Every adapter position after 0 maps
 * to list index position minus 1, and an empty list shows no rows at all, not even the header.
 * Touch listeners read the product from the row's tag, set in onBindViewHolder, and store it as
 * checkedProduct for the fragment to read. The IStickyHeader methods let the sticky header
 * decoration find and draw the same header.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShadowHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.ShadowProductItemBinding;
import jp.co.bravoro.alligatorxx.modules.common.IStickyHeader;

public class ShadowProductAdapter extends ListAdapter<ShadowProduct, RecyclerView.ViewHolder> implements IStickyHeader {
    /**
     * The values are the RecyclerView view type ints; get maps an int back to its constant and
     * returns null for any other int.
     */
    private enum ItemType {
        HEADER(1),
        PRODUCT(2);

        private final int value;

        ItemType(int value) {
            this.value = value;
        }

        public static ItemType get(int value) {
            for (ItemType item : ItemType.values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }

    public static class ShadowProductViewHolder extends RecyclerView.ViewHolder {
        ShadowProductItemBinding binding;
        ShadowProductItemViewModel shadowProductItemViewModel;

        public ShadowProductViewHolder(ShadowProductItemBinding binding, ShadowProductItemViewModel premiumProductItemViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.shadowProductItemViewModel = premiumProductItemViewModel;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ShadowHeaderBinding binding;

        public HeaderViewHolder(ShadowHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private ShadowProduct checkedProduct;

    public ShadowProductAdapter() {
        // Items match by offer token, and contents never compare equal, so every matched item is
        // reported as changed and rebound.
        super(new DiffUtil.ItemCallback<ShadowProduct>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShadowProduct oldItem, @NonNull ShadowProduct newItem) {
                return oldItem.getOfferToken().equals(newItem.getOfferToken());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShadowProduct oldItem, @NonNull ShadowProduct newItem) {
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; this must agree with isHeader and with the minus-one offset
        // in onBindViewHolder.
        ItemType itemType = position == 0 ? ItemType.HEADER : ItemType.PRODUCT;
        return itemType.value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemType itemType = ItemType.get(viewType);
        switch (itemType) {
            case HEADER:
                ShadowHeaderBinding height0Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shadow_header, parent, false);
                return new HeaderViewHolder(height0Binding);
            default:
                ShadowProductItemBinding shadowProductItemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.shadow_product_item, parent, false);
                shadowProductItemBinding.price.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The price view's direct parent is taken as the row root that carries the
                        // product tag.
                        View recyclerView = (View) v.getParent();
                        checkedProduct = (ShadowProduct) recyclerView.getTag();
                        if (checkedProduct != null) {
                            // Posting delays the full refresh until the current touch event has
                            // finished dispatching.
                            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's normal touch
                    // handling still runs.
                    return false;
                });
                shadowProductItemBinding.getRoot().setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        checkedProduct = (ShadowProduct) v.getTag();
                        if (checkedProduct != null) {
                            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                        }
                    }
                    return false;
                });

                return new ShadowProductViewHolder(shadowProductItemBinding, new ShadowProductItemViewModel());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShadowProductViewHolder) {
            ShadowProductViewHolder shadowProductViewHolder = (ShadowProductViewHolder) holder;
            shadowProductViewHolder.binding.setShadowProductItemViewModel(shadowProductViewHolder.shadowProductItemViewModel);
            // Position 1 is the first product, which is index 0 of the current list.
            ShadowProduct shadowProduct = getItem(position - 1);
            shadowProductViewHolder.shadowProductItemViewModel.init(shadowProduct);
            // The touch listeners read this tag back as the checked product.
            shadowProductViewHolder.binding.getRoot().setTag(shadowProductViewHolder.shadowProductItemViewModel.getShadowProduct());
            shadowProductViewHolder.binding.executePendingBindings();
        } else {
            ((HeaderViewHolder) holder).binding.title.setText("分身");
        }
    }

    @Override
    public int getItemCount() {
        List<ShadowProduct> shadowProducts = getCurrentList();
        int size = shadowProducts.size();
        // An empty list shows nothing; otherwise, for example, three products give four rows.
        if (size == 0) {
            return 0;
        } else {
            return size + 1;
        }
    }

    @Override
    public void onCurrentListChanged(@NonNull List<ShadowProduct> previousList, @NonNull List<ShadowProduct> currentList) {
        // Diff positions do not account for the header row, so all rows are refreshed instead.
        notifyDataSetChanged();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back to the nearest header. Only position 0 is one, so any non-negative start
        // yields 0 (for example 3, 2, 1, 0), and a negative start yields -1.
        int headerPosition = itemPosition;
        while (!isHeader(headerPosition)) {
            if (--headerPosition < 0) {
                headerPosition = -1;
                break;
            }
        }
        return headerPosition;
    }

    @Override
    public void bindHeaderData(ViewDataBinding viewDataBinding, int headerPosition) {
        ShadowHeaderBinding shadowHeaderBinding = (ShadowHeaderBinding) viewDataBinding;
        // The sticky copy shows the same title as the header row bound in onBindViewHolder.
        shadowHeaderBinding.title.setText("分身");
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.shadow_header;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return itemPosition == 0;
    }

    /**
     * Null until a product row is touched; submitting a new list does not reset it.
     */
    public ShadowProduct getCheckedProduct() {
        return checkedProduct;
    }
}
