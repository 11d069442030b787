/*
 * Builds the rows of a ticket product list in a RecyclerView, where each row item is one of ten
 * PopularTicketProduct subtypes. findItemViewType maps the item at a position to one of the ten
 * view-type constants, and forgeViewHolder inflates the matching layout and holder for that
 * constant, so the two must be changed together. Rows of the Product, UseTicket, Publication and
 * Terms types send taps to the adapter itself as click listener, and their inner buttons forward
 * taps to the row. As a sticky-header adapter it puts only Product rows under a header, which
 * shows a title and a formatted ticket count.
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
import jp.co.bravoro.alligatorxx.scene.app.entity.PopularTicketProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPopularTicketProduct;

/**
 * popularTicketProduct
 */
public class PopularTicketProductAdapter extends BaseAdapter<IPopularTicketProduct> implements StickyRecyclerHeadersAdapter<PopularTicketProductAdapter.HeaderViewHolder> {
    /**
     * 商品
     */
    public final static int PRODUCT = 1;
    /**
     * 条件的に使用できない
     */
    public final static int RESERVE = 2;
    /**
     * 使用する
     */
    public final static int USE_TICKET = 3;
    /**
     * 閲覧できない
     */
    public final static int IMPRESSION = 4;
    /**
     * 用途が定まっていない
     */
    public final static int EMPTY = 5;
    /**
     * レベル
     */
    public final static int LEVEL = 6;
    /**
     * 期間
     */
    public final static int PERIOD = 7;
    /**
     * 掲載
     */
    public final static int PUBLICATION = 8;
    /**
     * 説明
     */
    public final static int DESCRIPTION = 9;
    /**
     * 規約
     */
    public final static int TERMS = 10;

    /**
     * Constructor
     *
     * @param context         Context
     * @param listRecyclerView ListRecyclerView
     */
    public PopularTicketProductAdapter(Context context, RecyclerView listRecyclerView) {
        // Passes both arguments to the base adapter; this class keeps no instance state of its
        // own, only the static view-type constants.
        super(context, listRecyclerView);
    }

    /**
     * Creates the holder for a view type produced by findItemViewType. A type outside 1 to 10
     * matches no case and the method returns null. Six of the types inflate the same layout and
     * differ only in their holder class.
     */
    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            /* 商品 */
            case PRODUCT: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_item, parent, false);
                // The adapter is registered as the row's click listener; the price button below
                // sends its own taps here as well.
                view.setOnClickListener(this);

                AppCompatButton priceButton = view.findViewById(R.id.price);
                // A clickable button keeps the touch for itself, so without this a tap on the
                // price would never reach the row listener; performClick makes a button tap count
                // as a row tap.
                priceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.performClick();
                    }
                });

                viewHolder = new ProductViewHolder(view);
                break;
            }
            /* 条件的に使用できない */
            case RESERVE: {
                // Reserve, Impression, Empty, Level, Period and Publication rows all inflate this
                // same layout.
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                viewHolder = new ReserveViewHolder(view);
                break;
            }
            /* 使用する */
            case USE_TICKET: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ok_item, parent, false);
                // Unlike the rows on the shared layout, this row has its own layout and is
                // tappable as a whole.
                view.setOnClickListener(this);

                AppCompatButton button = view.findViewById(R.id.button);
                // Forwards the button tap to the row, so both taps go through the adapter's single
                // click listener.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.performClick();
                    }
                });
                viewHolder = new UseTicketViewHolder(view);
                break;
            }
            /* 閲覧できない */
            case IMPRESSION: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                viewHolder = new ImpressionViewHolder(view);
                break;
            }
            /* 用途が定まっていない */
            case EMPTY: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                // The Empty holder also looks up a button in this layout, but no click listener is
                // attached here, unlike the Publication case.
                viewHolder = new EmptyViewHolder(view);
                break;
            }
            /* レベル */
            case LEVEL: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                viewHolder = new LevelViewHolder(view);
                break;
            }
            /* 期間 */
            case PERIOD: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                viewHolder = new PeriodViewHolder(view);
                break;
            }
            /* 掲載 */
            case PUBLICATION: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_ng_item, parent, false);
                // Publication is the only row on the shared layout that takes taps; its button
                // forwards to the row as in the other clickable cases.
                view.setOnClickListener(this);

                AppCompatButton button = view.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.performClick();
                    }
                });

                viewHolder = new PublicationViewHolder(view);
                break;
            }
            /* 説明 */
            case DESCRIPTION: {
                View view = getLayoutInflater().inflate(R.layout.popular_ticket_product_description_item, parent, false);
                viewHolder = new DescriptionViewHolder(view);
                break;
            }
            /* 規約 */
            case TERMS: {
                View view = getLayoutInflater().inflate(R.layout.payment_product_terms_item, parent, false);
                // Terms rows are tappable as a whole and have no inner button to forward.
                view.setOnClickListener(this);
                viewHolder = new TermsViewHolder(view);
                break;
            }
        }

        // Stays null when viewType matched none of the cases.
        return viewHolder;
    }

    /**
     * Tests the item against each subtype in turn and the first instanceof match wins. An item of
     * none of them, including null, for which instanceof is false, falls back to PRODUCT, so the
     * result is always a type that forgeViewHolder handles. For example, a
     * PopularTicketProduct.Terms item fails nine checks and yields 10.
     */
    @Override
    public int findItemViewType(int position) {
        int viewType;
        IPopularTicketProduct product = get(position);

        if (product instanceof PopularTicketProduct.Product) {
            viewType = PRODUCT;
        } else if (product instanceof PopularTicketProduct.Reserve) {
            viewType = RESERVE;
        } else if (product instanceof PopularTicketProduct.UseTicket) {
            viewType = USE_TICKET;
        } else if (product instanceof PopularTicketProduct.Impression) {
            viewType = IMPRESSION;
        } else if (product instanceof PopularTicketProduct.Empty) {
            viewType = EMPTY;
        } else if (product instanceof PopularTicketProduct.Level) {
            viewType = LEVEL;
        } else if (product instanceof PopularTicketProduct.Period) {
            viewType = PERIOD;
        } else if (product instanceof PopularTicketProduct.Publication) {
            viewType = PUBLICATION;
        } else if (product instanceof PopularTicketProduct.Description) {
            viewType = DESCRIPTION;
        } else if (product instanceof PopularTicketProduct.Terms) {
            viewType = TERMS;
        } else {
            viewType = PRODUCT;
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
     * Only Product rows get header id 1, so neighbouring Product rows share one sticky header.
     * Every other row gets -1, which the sticky-header library treats as having no header. So does
     * a position the base adapter reports as load-more; that check comes before get is called for
     * the position.
     */
    @Override
    public long getHeaderId(int position) {
        if (isPositionLoadMore(position)) {
            return -1;
        }

        IPopularTicketProduct product = get(position);
        if (product instanceof PopularTicketProduct.Product) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header layout holds a title and a limit text, both filled in onBindHeaderViewHolder.
        View view = getLayoutInflater().inflate(R.layout.payment_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Recomputes the header id from the position; only id 1 writes any text, and for any other
        // id the holder is left as inflated.
        long headerId = getHeaderId(position);
        if (headerId == 1) {
            holder.titleTextView.setText(R.string.title_popular_ticket);

            String format = getContext().getString(R.string.ticket_count_format);
            // Reads the count stored under the "popular_user_ticket" key, with 0 passed as the
            // default, and fills the resource pattern with it; for example, a stored count of 3
            // puts 3 into the pattern's placeholder.
            String label  = String.format(format, User.getInt("popular_user_ticket", 0));

            holder.limitTextView.setText(label);
        }
    }

    /**
     * ProductViewHolder
     */
    public static class ProductViewHolder extends BaseViewHolder {
        /**
         * titleTextView
         */
        public TextView titleTextView;
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;
        /**
         * priceButton
         */
        public AppCompatButton priceButton;

        /**
         * Constructor
         *
         * @param view View
         */
        public ProductViewHolder(View view) {
            super(view);

            // Looks up the three views of the product layout; priceButton is the same button that
            // forgeViewHolder wired to forward taps to the row.
            titleTextView       = view.findViewById(R.id.title);
            descriptionTextView = view.findViewById(R.id.description);
            priceButton         = view.findViewById(R.id.price);
        }
    }

    /**
     * ReserveViewHolder
     */
    public static class ReserveViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public ReserveViewHolder(View view) {
            super(view);
            // Only the description text is looked up from the shared layout.
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * UseTicketViewHolder
     */
    public static class UseTicketViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;
        /**
         * button
         */
        public AppCompatButton button;

        /**
         * Constructor
         *
         * @param view View
         */
        public UseTicketViewHolder(View view) {
            super(view);
            // The ok layout has both a description and a button; the button forwards its taps to
            // the row, as wired in forgeViewHolder.
            descriptionTextView = view.findViewById(R.id.description);
            button              = view.findViewById(R.id.button);
        }
    }

    /**
     * ImpressionViewHolder
     */
    public static class ImpressionViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public ImpressionViewHolder(View view) {
            super(view);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * EmptyViewHolder
     */
    public static class EmptyViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;
        /**
         * button
         */
        public AppCompatButton button;

        /**
         * Constructor
         *
         * @param view View
         */
        public EmptyViewHolder(View view) {
            super(view);
            // The button is looked up from the shared layout but is given no listener in
            // forgeViewHolder.
            descriptionTextView = view.findViewById(R.id.description);
            button              = view.findViewById(R.id.button);
        }
    }

    /**
     * LevelViewHolder
     */
    public static class LevelViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public LevelViewHolder(View view) {
            super(view);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * PeriodViewHolder
     */
    public static class PeriodViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public PeriodViewHolder(View view) {
            super(view);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * PublicationViewHolder
     */
    public static class PublicationViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;
        /**
         * button
         */
        public AppCompatButton button;

        /**
         * Constructor
         *
         * @param view View
         */
        public PublicationViewHolder(View view) {
            super(view);
            // The button found here is the one that forgeViewHolder made forward its taps to the
            // row.
            descriptionTextView = view.findViewById(R.id.description);
            button              = view.findViewById(R.id.button);
        }
    }

    /**
     * DescriptionViewHolder
     */
    public static class DescriptionViewHolder extends BaseViewHolder {
        /**
         * descriptionTextView
         */
        public TextView descriptionTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public DescriptionViewHolder(View view) {
            super(view);
            // Uses the description layout, which is separate from the shared layout.
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * TermsViewHolder
     */
    public static class TermsViewHolder extends BaseViewHolder {
        /**
         * titleTextView
         */
        public TextView titleTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public TermsViewHolder(View view) {
            super(view);
            // Only the title is looked up; the whole row is the tap target.
            titleTextView = view.findViewById(R.id.title);
        }
    }

    /**
     * HeaderViewHolder
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        /**
         * titleTextView
         */
        public TextView titleTextView;
        /**
         * limitTextView
         */
        public TextView limitTextView;

        /**
         * Constructor
         *
         * @param view View
         */
        public HeaderViewHolder(View view) {
            super(view);
            // The title receives the ticket title resource and the limit receives the formatted
            // ticket count, both set for header id 1 only.
            titleTextView = view.findViewById(R.id.title);
            limitTextView = view.findViewById(R.id.limit);
        }
    }
}
