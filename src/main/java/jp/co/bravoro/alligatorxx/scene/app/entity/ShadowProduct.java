/*
 * Row models for a product list built on IShadowProduct: display casts the adapter's holder to the
 * matching ShadowProductAdapter holder and fills it. Product combines listing text (title,
 * description, price) set from outside with the number, limit_date and is_enabled values that
 * exchange reads from a JSON object. Caution shows one string resource. Setting, Terms,
 * Description and Restore carry no data and leave their holders unchanged.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.ShadowProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IShadowProduct;

import org.json.JSONObject;

public class ShadowProduct {
    /**
     * ProductItem
     */
    public static class Product implements IShadowProduct, Serializable {
        /** 商品ID */
        public String sku;
        /** タイプ */
        public String type;
        /** アイテム名 */
        public String title;
        /** 説明 */
        public String description;
        /** 値段 */
        public String price;
        /** 枚数 */
        public int number;
        /** 有効期限 */
        public long date;
        /**
         * Read from is_enabled by exchange; display does not use it.
         */
        public boolean isEnabled;

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            ShadowProductAdapter.ProductViewHolder holder = (ShadowProductAdapter.ProductViewHolder) viewHolder;
            // Greedily strips a space and a parenthesized suffix, so 'Pack (x)' becomes 'Pack',
            // and the field keeps the stripped value.
            title = title.replaceAll("\\s\\(.+\\)", "");
            holder.titleTextView.setText(title);
            // The description is parsed as HTML, so tags in it render as formatting rather than as
            // literal text.
            holder.descriptionTextView.setText(Html.fromHtml(description));
            holder.priceButton.setText(price);
            // The price button is tinted with theme_red on every bind.
            ColorStateList color = ContextCompat.getColorStateList(context, R.color.theme_red);
            ViewCompat.setBackgroundTintList(holder.priceButton, color);
        }

        public void exchange(Context context, JSONObject data) {
            // opt getters return 0, 0 and false when a key is missing or can't be converted, so a
            // partial object leaves defaults instead of throwing. Only these three fields are
            // filled here.
            this.number = data.optInt("number");
            this.date = data.optLong("limit_date");
            this.isEnabled = data.optBoolean("is_enabled");
        }
    }

    public static class Setting implements IShadowProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Terms implements IShadowProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Description implements IShadowProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Caution implements IShadowProduct, Serializable {
        int caution;

        public Caution(int caution) {
            this.caution = caution;
        }

        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
            ShadowProductAdapter.CautionViewHolder holder = (ShadowProductAdapter.CautionViewHolder) viewHolder;
            // There is no zero check, so caution must be a valid string resource id.
            holder.cautionTextView.setText(caution);
        }

        public void exchange(Context context, JSONObject data) {
        }
    }

    public static class Restore implements IShadowProduct, Serializable {
        public void display(final Context context, final BaseAdapter.BaseViewHolder viewHolder) {
        }

        public void exchange(Context context, JSONObject data) {
        }
    }
}
