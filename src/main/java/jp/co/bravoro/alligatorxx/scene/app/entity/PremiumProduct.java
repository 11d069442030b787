/*
 * Row models for a premium-purchase list: each nested class implements IPremiumProduct, and
 * display takes the view holder from the adapter, casts it to the matching PremiumProductAdapter
 * holder type and fills its views. The message, description and caution rows hold string resource
 * ids passed to their constructors. Terms, Purchase and Restore hold no data and leave their
 * holder unchanged. Product carries store listing data, and when its interval is over one it works
 * out a rounded per-period price and a discount percentage against minPrice. Every exchange here
 * is empty, so no row reads JSON.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.view.View;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PremiumProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPremiumProduct;

import org.json.JSONObject;

public class PremiumProduct {
    /**
     * SubscriptionCautionMessage
     */
    public static class SubscriptionCautionMessage implements IPremiumProduct, Serializable {
        /**
         * Resource id of the text; 0 means the text view is left as it is.
         */
        int message;

        public SubscriptionCautionMessage(int message) {
            this.message = message;
        }

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            // The cast throws ClassCastException if the adapter pairs this row with another holder
            // type, so the adapter's view-type mapping must match the row class.
            PremiumProductAdapter.SubscriptionCautionMessageViewHolder holder = (PremiumProductAdapter.SubscriptionCautionMessageViewHolder) viewHolder;

            // A zero id is skipped because setText(int) with resource 0 would fail the resource
            // lookup.
            if (message != 0) {
                holder.subscriptionCautionMessageTextView.setText(message);
            }
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    /**
     * DonationMessageItem
     */
    public static class DonationMessage implements IPremiumProduct, Serializable {
        int message;

        public DonationMessage(int message) {
            this.message = message;
        }

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            PremiumProductAdapter.DonationMessageViewHolder holder = (PremiumProductAdapter.DonationMessageViewHolder) viewHolder;

            if (message != 0) {
                holder.donationMessageTextView.setText(message);
            }
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Description implements IPremiumProduct, Serializable {
        int title;
        int description;

        public Description(int title, int descriptions) {
            this.title = title;
            this.description = descriptions;
        }

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            PremiumProductAdapter.DescriptionViewHolder holder = (PremiumProductAdapter.DescriptionViewHolder) viewHolder;

            // Title and body are checked separately, so either one may be 0 while the other is
            // still set.
            if (title != 0) {
                holder.titleTextView.setText(title);
            }

            if (description != 0) {
                holder.descriptionTextView.setText(description);
            }
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    /**
     * Has no data and no-op methods; the row is told apart only by its class.
     */
    public static class Terms implements IPremiumProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Caution implements IPremiumProduct, Serializable {
        int caution;

        public Caution(int caution) {
            this.caution = caution;
        }

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            PremiumProductAdapter.CautionViewHolder holder = (PremiumProductAdapter.CautionViewHolder) viewHolder;
            // There is no zero check here, so caution must be a real string resource id.
            holder.cautionTextView.setText(caution);
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Purchase implements IPremiumProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    /**
     * ProductItem
     */
    public static class Product implements IPremiumProduct, Serializable {
        /**
         * These fields are filled from outside this class. display needs interval to be non-null
         * every time, and priceAmountMicros, minPrice and priceCurrencyCode to be non-null
         * whenever interval is over 1.
         */
        public String sku;
        public String type;
        public String title;
        public String description;
        public Integer interval;
        public String price;
        public boolean isPurchased;
        public String priceCurrencyCode;
        /**
         * Price in millionths of a currency unit, which is why display divides it by 1000 twice.
         */
        public Long priceAmountMicros;
        public Long minPrice;

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            PremiumProductAdapter.ProductViewHolder holder = (PremiumProductAdapter.ProductViewHolder) viewHolder;
            // Greedily removes a space followed by a parenthesized suffix up to the last ')', so
            // 'Gold (x)' becomes 'Gold'. The field itself is overwritten, so later binds see the
            // stripped title.
            title = title.replaceAll("\\s\\(.+\\)", "");
            holder.titleTextView.setText(title);

            // An interval of 0 or 1 hides the discount badge and the per-period price. Both
            // branches set visibility, and the badge background, so a reused holder never keeps
            // the other branch's state.
            if(interval <= 1) {
                holder.discountRateTextView.setBackground(null);
                holder.discountRateTextView.setVisibility(View.GONE);
                holder.monthlyPriceTextView.setVisibility(View.GONE);
            } else {
                float priceAmount = priceAmountMicros / 1000f / 1000f;
                float minPriceAmount = minPrice / 1000f / 1000f;
                // Math.round gives a whole number: 12,000,000 micros over 12 gives 1.0, and 9.99
                // over 3 gives 3.0.
                float monthlyPriceAmount = Math.round(priceAmount / interval);

                // The default locale decides symbol placement and separators, while the currency
                // comes from priceCurrencyCode. Currency.getInstance throws on an unknown code.
                NumberFormat twoDollarFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                twoDollarFormat.setCurrency(Currency.getInstance(priceCurrencyCode));

                String monthlyPrice = twoDollarFormat.format(monthlyPriceAmount);
                // Discount is measured against minPrice: a monthly amount of 1.0 and a minPrice of
                // 2,000,000 micros (2.0) give (1 - 0.5) * 100 = 50, shown as '50%'.
                float percentage = (1f - monthlyPriceAmount / minPriceAmount) * 100;
                String discountRate = Math.round(percentage) + "%";

                String discountMessage = context.getString(R.string.discount_rate, monthlyPrice, discountRate);
                holder.discountRateTextView.setText(discountMessage);
                holder.discountRateTextView.setBackgroundResource(R.drawable.discount_rate_background);
                holder.discountRateTextView.setVisibility(View.VISIBLE);

                String monthlyPriceText = context.getString(R.string.monthly_price, monthlyPrice);
                holder.monthlyPriceTextView.setText(monthlyPriceText);
                holder.monthlyPriceTextView.setVisibility(View.VISIBLE);
            }

            // The store-formatted price string is shown in both branches.
            holder.priceTextView.setText(price);
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Restore implements IPremiumProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }
}
