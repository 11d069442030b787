/*
 * Renders the breeding slot purchase list in a RecyclerView with three row kinds: products, a
 * description and terms. The base adapter asks findItemViewType for each position's kind, then
 * forgeViewHolder inflates the matching layout; product and terms rows register the adapter itself
 * as their click listener. The sticky headers library groups rows by getHeaderId: product rows
 * share the header id PRODUCT, and that header shows the slot title and the stored maximum slot
 * count. Every other row gets -1 and so no header.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.scene.app.entity.BreedingSlotProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreedingSlotProduct;

public class BreedingSlotProductAdapter extends BaseAdapter<IBreedingSlotProduct>
        implements StickyRecyclerHeadersAdapter<BreedingSlotProductAdapter.HeaderViewHolder> {
    /**
     * View type codes returned by findItemViewType; PRODUCT also serves as the header id of
     * product rows.
     */
    public static final int PRODUCT = 1;
    public static final int DESCRIPTION = 2;
    public static final int TERMS = 3;

    public BreedingSlotProductAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three constants.
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case PRODUCT:
                // The inflated view is final so that the price button's listener below can capture
                // it, and its performClick reaches the adapter's own onClick.
                final View view = getLayoutInflater().inflate(R.layout.payment_product_item, parent, false);
                view.setOnClickListener(this);
                AppCompatButton button = view.findViewById(R.id.price);
                // Clicking the price button acts as a click on the whole item
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.performClick();
                    }
                });
                viewHolder = new ProductViewHolder(view);
                break;
            case DESCRIPTION:
                // Description rows get no click listener, so taps on them are not routed to the
                // adapter.
                View descriptionView = getLayoutInflater().inflate(R.layout.breeding_slot_product_description_item, parent, false);
                viewHolder = new DescriptionViewHolder(descriptionView);
                break;
            case TERMS:
                View termsView = getLayoutInflater().inflate(R.layout.payment_product_terms_item, parent, false);
                termsView.setOnClickListener(this);
                viewHolder = new TermsViewHolder(termsView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int findItemViewType(int position) {
        IBreedingSlotProduct product = get(position);
        // Any item that is neither a Description nor a Terms entry is shown as a product row.
        int type = PRODUCT;
        if (product instanceof BreedingSlotProduct.Description) {
            type = DESCRIPTION;
        } else if (product instanceof BreedingSlotProduct.Terms) {
            type = TERMS;
        }
        return type;
    }

    // The empty state is never shown for this list
    @Override
    public void setEmpty(boolean empty) {
        super.setEmpty(false);
    }

    @Override
    public long getHeaderId(int position) {
        // The load-more row is checked first because it has no list item to fetch. It gets -1,
        // which the sticky headers library treats as no header.
        if (isPositionLoadMore(position)) {
            return -1;
        }
        IBreedingSlotProduct product = get(position);
        if (product instanceof BreedingSlotProduct.Product) {
            return PRODUCT;
        }
        // Description and terms rows also get -1, so only product rows carry a header.
        return -1;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.payment_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The check repeats getHeaderId so that the text is set only for the product header.
        if (getHeaderId(position) == PRODUCT) {
            holder.titleTextView.setText(R.string.title_breeding_slot);
            // The limit shown is the stored integer under max_breeding_slot, with 0 passed as the
            // default, converted to text.
            holder.limitTextView.setText(String.valueOf(User.getInt("max_breeding_slot", 0)));
        }
    }

    /**
     * Holds the title, description and price button of a product row; the button is the same view
     * forgeViewHolder wired to forward clicks to the item.
     */
    public static class ProductViewHolder extends BaseViewHolder {
        public TextView titleTextView;
        public TextView descriptionTextView;
        public AppCompatButton priceButton;

        public ProductViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
            descriptionTextView = view.findViewById(R.id.description);
            priceButton = view.findViewById(R.id.price);
        }
    }

    public static class DescriptionViewHolder extends BaseViewHolder {

        public TextView descriptionTextView;

        public DescriptionViewHolder(View view) {
            super(view);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    public static class TermsViewHolder extends BaseViewHolder {
        public TextView titleTextView;

        public TermsViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
        }
    }

    /**
     * Holder for the sticky header, whose title and maximum slot count are filled by
     * onBindHeaderViewHolder.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        public TextView titleTextView;
        public TextView limitTextView;

        public HeaderViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
            limitTextView = view.findViewById(R.id.limit);
        }
    }
}
