/*
 * Builds the rows of a premium purchase screen in a RecyclerView: selectable plan rows, a purchase
 * row, and donation message, caution, description, terms, restore and subscription-caution rows.
 * findItemViewType maps each item to an ItemType id, and forgeViewHolder turns that id back into
 * an ItemType and inflates the matching layout. The plan rows act as one radio group through the
 * shared checkedProduct field. Checking any row's radio button stores that row's product and
 * schedules a rebind, and onBindViewHolder then checks only the rows whose interval equals it. The
 * sticky header puts plans and the purchase row under one header and gives caution, description
 * and terms their own headers.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.scene.app.entity.PremiumProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPremiumProduct;

/** プレミアムプロダクト */
public class PremiumProductAdapter extends BaseAdapter<IPremiumProduct> implements StickyRecyclerHeadersAdapter<PremiumProductAdapter.HeaderViewHolder> {

    /** チェック状態のプロダクト */
    private PremiumProduct.Product checkedProduct;

    /** ビュータイプ */
    private enum ItemType {
        /**
         * These ids are the RecyclerView view types; they must stay unique, because get returns
         * the first match.
         */
        PRODUCT(1), DONATION_MESSAGE(2), PURCHASE(3), CAUTION(4), DESCRIPTION(5), TERMS(6), RESTORE(7), SUBSCRIPTION_CAUTION(8);

        private final int id;

        ItemType(int id) {
            this.id = id;
        }

        /**
         * Searches the values one by one for the matching id; for example, get(3) yields PURCHASE
         * and get(9) yields null.
         */
        public static ItemType get(int id) {
            for (ItemType itemType : ItemType.values()) {
                if (itemType.getId() == id) {
                    return itemType;
                }
            }

            return null;
        }

        public int getId() {
            return id;
        }
    }

    /** Constructor  */
    public PremiumProductAdapter(Context context, RecyclerView listRecyclerView) {
        super(context, listRecyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        // An id that has no ItemType returns a null holder before the switch is reached.
        ItemType itemType = ItemType.get(viewType);

        if (itemType == null) {
            return null;
        }

        BaseViewHolder viewHolder = null;

        switch (itemType) {
            /* プロダクト */
            case PRODUCT: {
                View view = getLayoutInflater().inflate(R.layout.subscription_product_item, parent, false);
                RadioButton radioButton = view.findViewById(R.id.radio_button);

                // Tapping anywhere on the row checks its radio button, which in turn runs the
                // checked-change listener below.
                view.setOnClickListener((v) -> radioButton.setChecked(true));

                // Runs only when the checked state actually changes. The product comes from the
                // button's tag, which onBindViewHolder sets before it may call setChecked, so the
                // tag names this row's product.
                radioButton.setOnCheckedChangeListener((layout, isChecked) -> {
                    if (isChecked) {
                        checkedProduct = (PremiumProduct.Product)layout.getTag();

                        if (checkedProduct != null) {
                            // The rebind is posted rather than called directly because this
                            // listener can run inside onBindViewHolder, and RecyclerView throws if
                            // it is notified while laying out or binding. The rebind then unchecks
                            // every row with a different interval.
                            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                        }
                    }

                    // Runs both when the button is checked and when it is unchecked, so the row's
                    // selected state always follows the radio button.
                    view.setSelected(isChecked);
                });

                viewHolder = new ProductViewHolder(view);
                break;
            }
            /* 購入する */
            case PURCHASE: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_purchase_item, parent, false);
                view.setOnClickListener(this);

                AppCompatButton purchaseButton = view.findViewById(R.id.purchase_button);
                // The button would otherwise keep the tap for itself; forwarding lets it reach the
                // row's listener, which is the adapter.
                purchaseButton.setOnClickListener((v) -> view.performClick());

                viewHolder = new PurchaseViewHolder(view);
                break;
            }
            /* 寄付メッセージ */
            case DONATION_MESSAGE: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_donation_message_item, parent, false);
                viewHolder = new DonationMessageViewHolder(view);
                break;
            }
            /* 注意事項 */
            case CAUTION: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_caution_item, parent, false);
                viewHolder = new CautionViewHolder(view);
                break;
            }
            /* 解説 */
            case DESCRIPTION: {
                View view = getLayoutInflater().inflate(R.layout.premium_product_description_item, parent, false);
                viewHolder = new DescriptionViewHolder(view);
                break;
            }
            /* 規約 */
            case TERMS: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_terms_item, parent, false);
                view.setOnClickListener(this);
                viewHolder = new TermsViewHolder(view);
                break;
            }
            /* リストア */
            case RESTORE: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_restore_item, parent, false);
                view.setOnClickListener(this);
                viewHolder = new RestoreViewHolder(view);
                break;
            }
            /* サブスクリプション注意事項 */
            case SUBSCRIPTION_CAUTION: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_subscription_caution_message_item, parent, false);
                viewHolder = new SubscriptionCautionMessageViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public int findItemViewType(int position) {
        // Starts at PRODUCT, so any item that matches none of the checks, including
        // PremiumProduct.Product itself, is drawn as a plan row.
        int viewType = ItemType.PRODUCT.getId();
        IPremiumProduct rowItem = get(position);

        if (rowItem instanceof PremiumProduct.Purchase) {
            viewType = ItemType.PURCHASE.getId();
        } else if (rowItem instanceof PremiumProduct.DonationMessage) {
            viewType = ItemType.DONATION_MESSAGE.getId();
        } else if (rowItem instanceof PremiumProduct.Caution) {
            viewType = ItemType.CAUTION.getId();
        } else if (rowItem instanceof PremiumProduct.Description) {
            viewType = ItemType.DESCRIPTION.getId();
        } else if (rowItem instanceof PremiumProduct.Terms) {
            viewType = ItemType.TERMS.getId();
        } else if (rowItem instanceof PremiumProduct.Restore) {
            viewType = ItemType.RESTORE.getId();
        } else if (rowItem instanceof PremiumProduct.SubscriptionCautionMessage) {
            viewType = ItemType.SUBSCRIPTION_CAUTION.getId();
        }

        return viewType;
    }

    /**
     * Ignores the argument: whatever the caller passes, the base adapter receives false.
     */
    @Override
    public void setEmpty(boolean empty) {
        super.setEmpty(false);
    }

    /**
     * Runs the base binding first, then handles plan rows only. The cast of get(position) relies
     * on findItemViewType having given this position the PRODUCT type.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder)holder;
            PremiumProduct.Product product = (PremiumProduct.Product)get(position);

            // This must come before either setChecked below, since the checked-change listener
            // reads the product from this tag.
            viewHolder.radioButton.setTag(product);

            if (checkedProduct != null) {
                // Checks this row exactly when its interval equals the selected plan's interval,
                // so across rebinds only plans with that interval stay checked; equals compares
                // the boxed values.
                viewHolder.radioButton.setChecked(product.interval.equals(checkedProduct.interval));
            }

            // With nothing selected yet and premium disabled, the plan whose interval is 12 is
            // checked by default; that fires the listener, which stores this product in
            // checkedProduct.
            if (checkedProduct == null && (product.interval.intValue() == 12) && Premium.isDisabled()) {
                viewHolder.radioButton.setChecked(true);
            }
        }
    }

    /**
     * Plan rows and the purchase row both get id 1, so the purchase row sits under the plans'
     * header; caution, description and terms get 2, 3 and 4. Anything else gets -1, which the
     * sticky-header library draws no header for. So do load-more positions, which are checked
     * before get is called.
     */
    @Override
    public long getHeaderId(int position) {
        if (isPositionLoadMore(position)) {
            return -1;
        }

        IPremiumProduct premiumProduct = get(position);
        if (premiumProduct instanceof PremiumProduct.Product) {
            return 1;
        } else if (premiumProduct instanceof PremiumProduct.Purchase) {
            return 1;
        } else if (premiumProduct instanceof PremiumProduct.Caution) {
            return 2;
        } else if (premiumProduct instanceof PremiumProduct.Description) {
            return 3;
        } else if (premiumProduct instanceof PremiumProduct.Terms) {
            return 4;
        } else {
            return -1;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.payment_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Sets texts by header id. Ids 2 and 3 set only the title and leave the limit view as
        // inflated.
        long headerId = getHeaderId(position);
        if (headerId == 1) {
            holder.titleTextView.setText(R.string.premium_membership);

            if (Premium.isEnabled()) {
                String label  = getContext().getString(R.string.enable_limit);
                // The limit view shows the enable_limit text, then " : ", then the string from
                // Premium.getLimitString.
                holder.limitTextView.setText(String.format(label + " : %s", Premium.getLimitString(getContext())));
            } else {
                // While premium is not enabled, the limit line is hidden rather than left blank.
                holder.limitTextView.setVisibility(View.GONE);
            }
        } else if (headerId == 2) {
            holder.titleTextView.setText(R.string.caution);
        } else if (headerId == 3) {
            holder.titleTextView.setText(R.string.premium_function_label);
        } else if (headerId == 4) {
            // The terms header hides both of its text views.
            holder.titleTextView.setVisibility(View.GONE);
            holder.limitTextView.setVisibility(View.GONE);
        }
    }

    /**
     * getCheckedProduct
     * @return チェック済みのプロダクト
     */
    public PremiumProduct.Product getCheckedProduct() {
        // Returns null until a plan row's radio button has been checked, either by the user or by
        // the default selection in onBindViewHolder.
        return checkedProduct;
    }

    /** ProductViewHolder */
    public static class ProductViewHolder extends BaseViewHolder {
        /** タイトル */
        public TextView titleTextView;
        /** 割引率 */
        public TextView discountRateTextView;
        /** ラジオボタン */
        public RadioButton radioButton;
        /** 解説 */
        public TextView descriptionTextView;
        /** 料金 */
        public TextView priceTextView;
        /** 月額換算 */
        public TextView monthlyPriceTextView;

        public ProductViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
            discountRateTextView = view.findViewById(R.id.discount_rate);
            // radioButton is the view whose tag and checked state onBindViewHolder manages and
            // whose listener forgeViewHolder attaches.
            radioButton = view.findViewById(R.id.radio_button);
            descriptionTextView = view.findViewById(R.id.description);
            priceTextView = view.findViewById(R.id.price);
            monthlyPriceTextView = view.findViewById(R.id.monthly_price);
        }
    }

    /** PurchaseViewHolder */
    public static class PurchaseViewHolder extends BaseViewHolder {
        /** 購入 */
        public AppCompatButton purchaseButton;

        public PurchaseViewHolder(View view) {
            super(view);
            // This is the same button that forgeViewHolder wired to forward its taps to the row.
            purchaseButton = view.findViewById(R.id.purchase_button);
        }
    }

    /** DonationMessageViewHolder */
    public static class DonationMessageViewHolder extends BaseViewHolder {
        /** 寄付メッセージ */
        public TextView donationMessageTextView;

        /**
         * The constructor is package-private, unlike most holders here, so it can only be called
         * from within this package.
         */
        DonationMessageViewHolder(View view) {
            super(view);
            donationMessageTextView = view.findViewById(R.id.donation_message);
        }
    }

    /** CautionViewHolder */
    public static class CautionViewHolder extends BaseViewHolder {
        /** 注意事項 */
        public TextView cautionTextView;

        public CautionViewHolder(View view) {
            super(view);
            cautionTextView = view.findViewById(R.id.caution);
        }
    }

    /** DescriptionViewHolder */
    public static class DescriptionViewHolder extends BaseViewHolder {
        /** タイトル */
        public TextView titleTextView;
        /** 解説 */
        public TextView descriptionTextView;

        public DescriptionViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /** TermsViewHolder */
    public static class TermsViewHolder extends BaseViewHolder {
        /** タイトル */
        public TextView titleTextView;

        public TermsViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title);
        }
    }

    /** HeaderViewHolder */
    public static class HeaderViewHolder extends BaseViewHolder {
        /** タイトル */
        public TextView titleTextView;
        /** 上限 */
        public TextView limitTextView;

        public HeaderViewHolder(View view) {
            super(view);
            // The title and limit are set according to the header id in onBindHeaderViewHolder.
            titleTextView = view.findViewById(R.id.title);
            limitTextView = view.findViewById(R.id.limit);
        }
    }

    /** RestoreViewHolder */
    public static class RestoreViewHolder extends BaseViewHolder {
        /** タイトル */
        public TextView titleTextView;

        public RestoreViewHolder(View view) {
            super(view);
            // The restore row is tappable as a whole through the adapter's listener; only its
            // title is looked up.
            titleTextView = view.findViewById(R.id.title);
        }
    }

    /** SubscriptionCautionMessageViewHolder */
    public static class SubscriptionCautionMessageViewHolder extends BaseViewHolder {
        /** サブスクリプション注意事項 */
        public TextView subscriptionCautionMessageTextView;

        /**
         * Package-private like the donation message holder; it only looks up the
         * subscription-caution text.
         */
        SubscriptionCautionMessageViewHolder(View view) {
            super(view);
            subscriptionCautionMessageTextView = view.findViewById(R.id.subscription_caution_message);
        }
    }
}
