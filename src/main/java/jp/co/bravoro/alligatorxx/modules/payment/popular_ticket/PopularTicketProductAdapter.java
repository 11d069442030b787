/*
 * Shows products in a RecyclerView with one header row at position 0 and tracks which product the
 * user has selected. Products sit one position below their list index, so onBindViewHolder reads
 * getItem(position - 1), and getItemCount adds the header only when the list is not empty. Tapping
 * a product row stores the product tagged on that row as checkedProduct and redraws every row, so
 * rows whose product id matches it show as selected. getCheckedProduct exposes that choice. The
 * IStickyHeader methods report position 0 as the only header and rebind its ticket count.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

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

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketProductItemBinding;
import jp.co.bravoro.alligatorxx.modules.common.IStickyHeader;

public class PopularTicketProductAdapter extends ListAdapter<PopularTicketProduct, RecyclerView.ViewHolder> implements IStickyHeader {

    /**
     * Null until the first product row is bound or a row is tapped. The first product bound while
     * it is null is adopted, so one product is preselected without any user action.
     */
    private PopularTicketProduct checkedProduct;

    @Inject
    public PopularTicketProductAdapter() {
        // Items match by product id, but contents never compare equal, so diffing reports every
        // matched product as changed.
        super(new DiffUtil.ItemCallback<PopularTicketProduct>() {
            @Override
            public boolean areItemsTheSame(PopularTicketProduct oldItem, PopularTicketProduct newItem) {
                return oldItem.getProductId().equals(newItem.getProductId());
            }

            @Override
            public boolean areContentsTheSame(PopularTicketProduct oldItem, PopularTicketProduct newItem) {
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, and every other position is a product.
        return position == 0 ? ItemType.HEADER.value : ItemType.PRODUCT.value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // get returns null for an unknown code, and null falls through to the product branch
        // below.
        ItemType itemType = ItemType.get(viewType);

        if (itemType == ItemType.HEADER) {
            PopularTicketHeaderBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.popular_ticket_header,
                    parent,
                    false
            );
            return new HeaderViewHolder(binding);
        } else {
            PopularTicketProductItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.popular_ticket_product_item,
                    parent,
                    false
            );

            // The listener reads the product from the row's tag, which onBindViewHolder sets, so a
            // recycled view reports the product it currently shows. A non-null tag becomes
            // checkedProduct and a full refresh is posted to the main looper, so every row
            // re-evaluates its selected state. A row without a tag sets checkedProduct to null and
            // triggers no refresh.
            binding.getRoot().setOnClickListener(view -> {
                if ((checkedProduct = ((PopularTicketProduct)view.getTag())) != null) {
                    new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                }
            });

            return new PopularTicketProductViewHolder(binding, new PopularTicketProductItemViewModel());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopularTicketProductViewHolder) {
            PopularTicketProductViewHolder holder1 = (PopularTicketProductViewHolder)holder;

            holder1.binding.setPopularTicketItemViewModel(holder1.popularTicketProductItemViewModel);

            // Shifted by one for the header: position 1 shows getItem(0), and position 3 shows
            // getItem(2).
            PopularTicketProduct product = getItem(position - 1);
            holder1.popularTicketProductItemViewModel.init(product);
            // Tagging the root lets the click listener find this product without looking up an
            // adapter position.
            holder1.binding.getRoot().setTag(holder1.popularTicketProductItemViewModel.getPopularTicketProduct());

            // Both branches set the selected flag on every bind, so a recycled view never keeps
            // the state of the product it showed before.
            if (checkedProduct != null) {
                holder1.binding.getRoot().setSelected(product.getProductId().equals(checkedProduct.getProductId()));
            } else {
                checkedProduct = product;
                holder1.binding.getRoot().setSelected(true);
            }
            holder1.binding.executePendingBindings();
        } else {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;

            holder1.binding.title.setText(R.string.title_popular_ticket);
            holder1.binding.number.setText(String.format(App.Companion.getInstance().getString(R.string.ticket_count_format), User.getInt("popular_user_ticket", 0)));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows, with no lone header; 3 products yield 4 rows.
        int headerCount = getCurrentList().size() != 0 ? 1 : 0;
        return headerCount + getCurrentList().size();
    }

    @Override
    public void onCurrentListChanged(@NonNull List<PopularTicketProduct> previousList, @NonNull List<PopularTicketProduct> currentList) {
        // Diff positions do not account for the header row, so all rows are refreshed instead.
        notifyDataSetChanged();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back until it reaches position 0, so any non-negative position returns 0. A
        // negative input such as -1 steps to -2 and returns NO_POSITION.
        while (!isHeader(itemPosition)) {
            itemPosition--;
            if (itemPosition < 0) {
                itemPosition = RecyclerView.NO_POSITION;
                break;
            }
        }
        return itemPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.popular_ticket_header;
    }

    @Override
    public void bindHeaderData(ViewDataBinding viewDataBinding, int headerPosition) {
        // Unlike onBindViewHolder, this sets only the count and not the title.
        PopularTicketHeaderBinding binding = (PopularTicketHeaderBinding) viewDataBinding;
        binding.number.setText(String.format(App.Companion.getInstance().getString(R.string.ticket_count_format), User.getInt("popular_user_ticket", 0)));
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return itemPosition == 0;
    }

    /**
     * Numeric view-type codes passed from getItemViewType to onCreateViewHolder.
     */
    private enum ItemType {
        HEADER(1),
        PRODUCT(2);

        private final int value;

        ItemType(int val) {
            this.value = val;
        }

        /**
         * Linear search over the constants; returns null when no code matches.
         */
        public static ItemType get(int val) {

            for (ItemType itemType: values()) {
                if (itemType.value == val) {
                    return itemType;
                }
            }

            return null;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        PopularTicketHeaderBinding binding;

        public HeaderViewHolder(PopularTicketHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each holder keeps its own item view model, created once per inflated row and re-initialised
     * with a new product on every bind.
     */
    public static class PopularTicketProductViewHolder extends RecyclerView.ViewHolder {
        PopularTicketProductItemBinding binding;
        PopularTicketProductItemViewModel popularTicketProductItemViewModel;

        public PopularTicketProductViewHolder(PopularTicketProductItemBinding binding, PopularTicketProductItemViewModel viewModel) {
            super((binding.getRoot()));
            this.binding = binding;
            this.popularTicketProductItemViewModel = viewModel;
        }
    }

    /**
     * Null only before any product row has been bound, or after a tap on a row with no tag.
     */
    public PopularTicketProduct getCheckedProduct() {
        return checkedProduct;
    }
}
