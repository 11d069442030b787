/*
 * Holds the row entities for the breeding slot purchase list: one nested class per row kind, each
 * implementing IBreedingSlotProduct. The list adapter calls display with the holder that matches
 * each row. Every display casts to one specific BreedingSlotProductAdapter holder and throws
 * ClassCastException if given another. exchange does nothing in all three classes, so their fields
 * come from the constructor or direct assignment, never from JSON.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BreedingSlotProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreedingSlotProduct;

import org.json.JSONObject;

public class BreedingSlotProduct {
    /**
     * Carries no data, and both methods are empty, so the row shows only what its layout contains.
     */
    public static class Terms implements IBreedingSlotProduct, Serializable {
        @Override
        public void exchange(Context context, JSONObject json) {

        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {

        }
    }

    public static class Description implements IBreedingSlotProduct, Serializable {
        String description;

        public Description(String description) {
            this.description = description;
        }

        @Override
        public void exchange(Context context, JSONObject json) {

        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            BreedingSlotProductAdapter.DescriptionViewHolder viewHolder = (BreedingSlotProductAdapter.DescriptionViewHolder) baseViewHolder;
            viewHolder.descriptionTextView.setText(this.description);
        }
    }

    public static class Product implements IBreedingSlotProduct, Serializable {
        public String sku;
        public String type;
        public String title;
        public String description;
        public String price;

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            BreedingSlotProductAdapter.ProductViewHolder viewHolder = (BreedingSlotProductAdapter.ProductViewHolder) baseViewHolder;
            // Nothing is written unless all three strings are present. A partly filled product
            // leaves the holder's views as they were.
            if(this.title != null && this.description != null && this.price != null) {
                // Drops a space followed by a parenthesised part, so "Slot x1 (My App)" becomes
                // "Slot x1". The field itself is overwritten, so later binds see the shortened
                // title.
                this.title = this.title.replaceAll("\\s\\(.+\\)", "");
                viewHolder.titleTextView.setText(this.title);
                viewHolder.descriptionTextView.setText(Html.fromHtml(this.description));
                viewHolder.priceButton.setText(this.price);
                // A state list with one empty state set matches every state, so the button is
                // tinted theme_red whether it is pressed, disabled or idle.
                viewHolder.priceButton.setSupportBackgroundTintList(new ColorStateList(
                    new int[][]{
                        new int[]{}
                    },
                    new int[]{ContextCompat.getColor(context, R.color.theme_red)}
                ));
            }
        }
    }
}
