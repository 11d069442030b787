/*
 * Drives a RecyclerView list of shadow product rows with sticky section headers. findItemViewType
 * maps each IShadowProduct subclass to an ItemType id, and forgeViewHolder turns that id back into
 * a layout and holder. getHeaderId groups rows into header sections. The sticky-header library
 * then calls onCreateHeaderViewHolder and onBindHeaderViewHolder, which recompute the same id to
 * pick either a caution title or a product title with its expiry line. Clickable rows send their
 * taps to the adapter itself, including taps that land on the inner buttons.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.entity.ShadowProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IShadowProduct;

public class ShadowProductAdapter extends BaseAdapter<IShadowProduct> implements StickyRecyclerHeadersAdapter<ShadowProductAdapter.HeaderViewHolder> {
    /**
     * View-type ids shared by findItemViewType and forgeViewHolder. The id values, not the
     * ordinals, are what RecyclerView stores, so changing one changes both directions of the
     * mapping.
     */
    private enum ItemType {
        PRODUCT(1),
        DESCRIPTION(2),
        SETTING(3),
        CAUTION(4),
        TERMS(5),
        RESTORE(6);

        private int id;

        ItemType(int id) {
            this.id = id;
        }

        /**
         * Linear search over the six constants. An id with no match yields null, and
         * forgeViewHolder then returns no holder.
         */
        public static ItemType get(int id) {
            for (ItemType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        public int getId() {
            return this.id;
        }
    }

    public ShadowProductAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseAdapter.BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseAdapter.BaseViewHolder holder;
        ItemType type = ItemType.get(viewType);
        if(type == null) {
            return null;
        }

        switch (type) {
            case PRODUCT:
                View productView = getLayoutInflater().inflate(R.layout.payment_product_item, parent, false);
                // The row listens for its own taps. The price button below replays its tap as a
                // row tap, so the adapter handles both in one place.
                productView.setOnClickListener(this);
                AppCompatButton priceButton = (AppCompatButton) productView.findViewById(R.id.price);
                priceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        productView.performClick();
                    }
                });
                holder = new ProductViewHolder(productView);
                break;
            case DESCRIPTION:
                // Description rows get no click listener, so they are display-only.
                View TicketDescriptionView = getLayoutInflater().inflate(R.layout.shadow_product_description_item, parent, false);
                holder = new DescriptionViewHolder(TicketDescriptionView);
                break;
            case SETTING:
                View TicketSettingView = getLayoutInflater().inflate(R.layout.shadow_product_setting_item, parent, false);
                TicketSettingView.setOnClickListener(this);
                AppCompatButton btnSetting = (AppCompatButton) TicketSettingView.findViewById(R.id.button);
                // As with the price button, the setting button forwards its tap to the row view.
                btnSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TicketSettingView.performClick();
                    }
                });
                holder = new SettingViewHolder(TicketSettingView);
                break;
            case CAUTION:
                // Caution rows, like description rows, are not clickable.
                View TicketCautionView = getLayoutInflater().inflate(R.layout.payment_product_caution_item, parent, false);
                holder = new ShadowProductAdapter.CautionViewHolder(TicketCautionView);
                break;
            case TERMS:
                View PaymentProductTermsView = getLayoutInflater().inflate(R.layout.payment_product_terms_item, parent, false);
                PaymentProductTermsView.setOnClickListener(this);
                holder = new TermsViewHolder(PaymentProductTermsView);
                break;
            case RESTORE:
                View PaymentProductRestoreView = getLayoutInflater().inflate(R.layout.payment_product_restore_item, parent, false);
                PaymentProductRestoreView.setOnClickListener(this);
                holder = new RestoreViewHolder(PaymentProductRestoreView);
                break;
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        // Starts from PRODUCT, so any item that matches none of the checks below, including a null
        // from get, is laid out as a product row.
        int id = ItemType.PRODUCT.getId();
        IShadowProduct shadowProduct = get(position);
        if(shadowProduct instanceof ShadowProduct.Product) {
            id = ItemType.PRODUCT.getId();
        } else if(shadowProduct instanceof ShadowProduct.Description) {
            id = ItemType.DESCRIPTION.getId();
        } else if(shadowProduct instanceof ShadowProduct.Setting) {
            id = ItemType.SETTING.getId();
        } else if(shadowProduct instanceof ShadowProduct.Caution) {
            id = ItemType.CAUTION.getId();
        } else if(shadowProduct instanceof ShadowProduct.Terms) {
            id = ItemType.TERMS.getId();
        } else if(shadowProduct instanceof ShadowProduct.Restore) {
            id = ItemType.RESTORE.getId();
        }

        return id;
    }

    @Override
    public void setEmpty(boolean empty) {
        // Whatever the caller passes, the base class is always told false.
        super.setEmpty(false);
    }

    @Override
    public long getHeaderId(int position) {
        // Load-more footer rows belong to no header section.
        if(isPositionLoadMore(position)) {
            return -1;
        }

        // Items that are neither caution nor product rows keep -1, which the sticky-header library
        // treats as having no header of their own.
        long headerId = -1;
        IShadowProduct shadowProduct = get(position);
        // All caution rows share id 0 and so share one header. Each product gets position + 1,
        // which is unique per row and never 0, so it cannot merge with the caution section. For
        // example, products at positions 0 and 3 get headers 1 and 4.
        if(shadowProduct instanceof ShadowProduct.Caution) {
            headerId = 0;
        } else if(shadowProduct instanceof ShadowProduct.Product) {
            headerId = position + 1;
        }

        return headerId;
    }

    @Override
    public ShadowProductAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View productHeaderView = getLayoutInflater().inflate(R.layout.payment_header, parent, false);
        ShadowProductAdapter.HeaderViewHolder headerViewHolder = new ShadowProductAdapter.HeaderViewHolder(productHeaderView);
        return headerViewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(ShadowProductAdapter.HeaderViewHolder holder, int position) {
        // Recomputes the header id to tell the caution header from a product header, since both
        // use the same HeaderViewHolder layout.
        if(getHeaderId(position) == 0) {
            holder.titleTextView.setText(R.string.caution);
        } else {
            IShadowProduct shadowProduct = get(position);
            if(shadowProduct instanceof ShadowProduct.Product) {
                ShadowProduct.Product product = (ShadowProduct.Product) shadowProduct;
                // The title is the title_shadow string followed directly by the product number,
                // with no separator between them. For example, number 2 appends "2".
                String title = String.format(Locale.getDefault(), "%s%d", getContext().getString(R.string.title_shadow), product.number);
                holder.titleTextView.setText(title);

                // Only enabled products show an expiry line, formatted from product.date through
                // ProfileHelper. Disabled ones hide the limit view with GONE.
                if(product.isEnabled) {
                    long date = product.date;
                    String limit = String.format(getContext().getString(R.string.enable_limit) + " : %s", ProfileHelper.getDateTimeString(getContext(), date));
                    holder.limitTextView.setText(limit);
                } else {
                    holder.limitTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Header holder shared by caution and product sections. limitTextView is written only for
     * products.
     */
    public static class HeaderViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTextView;
        TextView limitTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
            limitTextView = (TextView) itemView.findViewById(R.id.limit);
        }
    }

    public static class RestoreViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTextView;

        RestoreViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public static class TermsViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTextView;

        TermsViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public static class CautionViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView cautionTextView;

        CautionViewHolder(View itemView) {
            super(itemView);
            cautionTextView = (TextView) itemView.findViewById(R.id.caution);
        }
    }

    /**
     * button is the view whose clicks forgeViewHolder forwards to the row.
     */
    public static class SettingViewHolder extends BaseAdapter.BaseViewHolder {
        public Button button;

        SettingViewHolder(View itemView) {
            super(itemView);
            this.button = (Button) itemView.findViewById(R.id.button);
        }
    }

    public static class DescriptionViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView descriptionTextView;

        DescriptionViewHolder(View itemView) {
            super(itemView);
            descriptionTextView = (TextView) itemView.findViewById(R.id.description);
        }
    }

    /**
     * priceButton is the same view whose clicks forgeViewHolder forwards to the row.
     */
    public static class ProductViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTextView;
        public TextView descriptionTextView;
        public AppCompatButton priceButton;

        ProductViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
            descriptionTextView = (TextView) itemView.findViewById(R.id.description);
            priceButton = (AppCompatButton) itemView.findViewById(R.id.price);
        }
    }
}
