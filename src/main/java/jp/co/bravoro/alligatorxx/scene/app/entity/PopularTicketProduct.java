/*
 * Holds the row entities for the popular ticket screen: one nested class per row kind, each
 * implementing IPopularTicketProduct. Each display casts the holder to the matching
 * PopularTicketProductAdapter holder. It then fills that holder from a single stored value, such
 * as a timestamp or a count, or from a fixed string resource. exchange is empty in every class, so
 * values come only from constructors or direct field assignment. The date rows format epoch
 * milliseconds with the datetime_week_string pattern in the default locale.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PopularTicketProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPopularTicketProduct;

import org.json.JSONObject;

public class PopularTicketProduct {
    public static class Product implements IPopularTicketProduct, Serializable {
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
            PopularTicketProductAdapter.ProductViewHolder viewHolder = (PopularTicketProductAdapter.ProductViewHolder) baseViewHolder;
            // Strips a trailing space-and-parentheses part, so "Ticket 7 days (My App)" becomes
            // "Ticket 7 days", and stores the result back into title. There is no null check on
            // this line, so title must be set before binding.
            this.title = this.title.replaceAll("\\s\\(.+\\)", "");
            viewHolder.titleTextView.setText(this.title);
            viewHolder.descriptionTextView.setText(Html.fromHtml(this.description));
            viewHolder.priceButton.setText(this.price);
            // One empty state set matches all states, so the price button is theme_red in every
            // state.
            viewHolder.priceButton.setSupportBackgroundTintList(new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{ContextCompat.getColor(context, R.color.theme_red) }
            ));
        }
    }

    public static class Description implements IPopularTicketProduct, Serializable {
        String description;

        public Description(String description) {
            this.description = description;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.DescriptionViewHolder viewHolder = (PopularTicketProductAdapter.DescriptionViewHolder) baseViewHolder;
            viewHolder.descriptionTextView.setText(this.description);
        }
    }

    /**
     * Row for a usable ticket. entryDate is read as epoch milliseconds when formatted.
     */
    public static class UseTicket implements IPopularTicketProduct, Serializable {
        private long entryDate;

        public UseTicket(long entryDate) {
            this.entryDate = entryDate;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.UseTicketViewHolder viewHolder = (PopularTicketProductAdapter.UseTicketViewHolder) baseViewHolder;
            // SimpleDateFormat.format accepts the boxed long as epoch milliseconds, and the
            // formatted date fills the popular_user_display_date template.
            viewHolder.descriptionTextView.setText(String.format(context.getString(R.string.popular_user_display_date),
                new SimpleDateFormat(context.getString(R.string.datetime_week_string), Locale.getDefault()).format(this.entryDate)));
            viewHolder.button.setText(R.string.use_ticket);
            viewHolder.button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Carries no data, and both methods are empty, so the row shows only what its layout contains.
     */
    public static class Terms implements IPopularTicketProduct, Serializable {
        @Override
        public void exchange(Context context, JSONObject json) {

        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {

        }
    }

    public static class Reserve implements IPopularTicketProduct, Serializable {
        private long reservedDate;

        public Reserve(long reservedDate) {
            this.reservedDate = reservedDate;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.ReserveViewHolder viewHolder = (PopularTicketProductAdapter.ReserveViewHolder) baseViewHolder;
            // Same date formatting as UseTicket, applied to the reservation time and the
            // popular_user_reserve_date template.
            viewHolder.descriptionTextView.setText(String.format(context.getString(R.string.popular_user_reserve_date),
                new SimpleDateFormat(context.getString(R.string.datetime_week_string), Locale.getDefault()).format(this.reservedDate)));
        }
    }

    public static class Period implements IPopularTicketProduct, Serializable {
        private long remainingDate;

        public Period(long remainingDate) {
            this.remainingDate = remainingDate;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.PeriodViewHolder viewHolder = (PopularTicketProductAdapter.PeriodViewHolder) baseViewHolder;
            // remainingDate goes into the template as a raw number, not formatted as a date, so
            // the string resource decides how it reads.
            viewHolder.descriptionTextView.setText(
                String.format(
                    context.getString(R.string.ticket_reason_period_message),
                    this.remainingDate
                )
            );
        }
    }

    public static class Level implements IPopularTicketProduct, Serializable {
        private int remainingLevel;

        public Level(int remainingLevel) {
            this.remainingLevel = remainingLevel;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.LevelViewHolder viewHolder = (PopularTicketProductAdapter.LevelViewHolder) baseViewHolder;
            // The remaining level count fills the ticket_reason_level_message template.
            viewHolder.descriptionTextView.setText(
                    String.format(
                            context.getString(R.string.ticket_reason_level_message),
                            this.remainingLevel
                    )
            );
        }
    }

    public static class Impression implements IPopularTicketProduct, Serializable {
        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            // Stateless: binds a fixed message only.
            PopularTicketProductAdapter.ImpressionViewHolder viewHolder = (PopularTicketProductAdapter.ImpressionViewHolder) baseViewHolder;
            viewHolder.descriptionTextView.setText(R.string.ticket_reason_impression);
        }
    }

    /**
     * Row shown with the ticket_reason_do_not_have message, built from entryDate in the same date
     * format as UseTicket.
     */
    public static class Empty implements IPopularTicketProduct, Serializable {
        private long entryDate;

        public Empty(long entryDate) {
            this.entryDate = entryDate;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.EmptyViewHolder viewHolder = (PopularTicketProductAdapter.EmptyViewHolder) baseViewHolder;
            viewHolder.descriptionTextView.setText(
                String.format(
                    context.getString(R.string.ticket_reason_do_not_have),
                    new SimpleDateFormat(context.getString(R.string.datetime_week_string), Locale.getDefault()).format(entryDate)
                )
            );
            viewHolder.button.setText(R.string.use_ticket);
            viewHolder.button.setVisibility(View.VISIBLE);
            // Shown but disabled, so the use_ticket button appears and ignores taps.
            viewHolder.button.setEnabled(false);
        }
    }

    /**
     * Stateless row that shows the ticket_reason_public_message text and a visible button labelled
     * with the on string.
     */
    public static class Publication implements IPopularTicketProduct, Serializable {
        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            PopularTicketProductAdapter.PublicationViewHolder viewHolder = (PopularTicketProductAdapter.PublicationViewHolder) baseViewHolder;
            viewHolder.descriptionTextView.setText(R.string.ticket_reason_public_message);
            viewHolder.button.setText(R.string.on);
            viewHolder.button.setVisibility(View.VISIBLE);
        }
    }
}
