/*
 * Shows a feed of howlings mixed with location banner rows, building on BaseAdapter for item
 * access and row click handling. Items of type Howling.LocationBanner get a banner layout whose
 * image forwards taps to the row and whose close button posts an event; all other items get the
 * howling layout. Binding a howling decides whether the menu icon shows and whether the message is
 * hidden behind a sensitivity notice. It also wires the menu icon to a synchronous local
 * broadcast.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.event.LocationBannerCloseEvent;
import jp.co.bravoro.alligatorxx.scene.app.entity.Howling;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHowling;

import org.greenrobot.eventbus.EventBus;

public class HowlingAdapter extends BaseAdapter<IHowling> {

    private static final int HOWLING = 0;
    public static final int LOCATION_ADVERTISE_BANNER = 1;

    public HowlingAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (viewType == HOWLING) {
            View view = getLayoutInflater().inflate(R.layout.howling_item, parent, false);
            // Row taps go to the base adapter's click handler.
            view.setOnClickListener(this);
            viewHolder = new HowlingViewHolder(view);
        } else if (viewType == LOCATION_ADVERTISE_BANNER) {
            View view = getLayoutInflater().inflate(R.layout.howling_location_banner, parent, false);
            view.setOnClickListener(this);
            HowlingLocationBannerViewHolder vh = new HowlingLocationBannerViewHolder(view);
            viewHolder = vh;
            // The row root is stored on the image, so a tap on the image is replayed as a row
            // click through performClick and reaches the same handler as a tap elsewhere on the
            // row.
            vh.imageView.setTag(view);
            vh.imageView.setOnClickListener(v -> {
                View clickableView = (View) v.getTag();
                clickableView.performClick();
            });
            vh.closeButton.setOnClickListener(view1 -> {
                // The position is read from the holder at tap time, so it reflects moves since
                // binding. The event carries this class's name and that position.
                int position = vh.getAdapterPosition();
                EventBus.getDefault().post(new LocationBannerCloseEvent(getClass().getName(), position));
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Base binding runs first for every row, banners included; the steps below apply only to
        // howling rows.
        super.onBindViewHolder(viewHolder, position);

        if (!(viewHolder instanceof HowlingViewHolder)) {
            return;
        }

        final Howling howling = (Howling) get(position);
        // A null item leaves the row as the base adapter bound it.
        if (howling == null) {
            return;
        }
        final HowlingViewHolder vh = (HowlingViewHolder) viewHolder;

        /*
          自分のハウリングならばメニューアイコンを消してしまう
         */
        if (howling.isOwnHowling()) {
            vh.menuIcon.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly because holders are reused; a row that once showed an
            // own howling would otherwise keep the icon hidden.
            vh.menuIcon.setVisibility(View.VISIBLE);
        }

        /*
          ハウリングの本文が存在し、センシティブであり、
          かつ「閲覧注意のハウリングを自動的に非表示にする」に設定されていれば、センシティブなハウリングとして表示する。
         */
        if (TextUtils.isEmpty(howling.getHowlingMessage()) ||
                howling.getHowlingSensitivity() != 1 ||
                !howling.isHideSensitiveContent()) {
            // Shown normally when any one of the three conditions fails. Example: sensitivity 1
            // with hiding turned on but an empty message stays visible, and so does sensitivity 2
            // with a message.
            setSensitiveHowling(vh, false);
        } else {
            // Both views are toggled on every bind, since a reused holder may carry the opposite
            // state.
            setSensitiveHowling(vh, true);
            /*
              [タップで非表示を解除]ボタン
             */
            vh.viewButton.setOnClickListener(view -> {
                setSensitiveHowling(vh, false);
                // Unhiding takes effect at once for this row, and the howling's end date is saved
                // as a long under a key made from the prefix plus its public key.
                User.setLong("allowed_sensitive_howling_ended_at_" + howling.getPublicKey(),
                        howling.getHowlingEndedAt().getEndedDate());
            });
        }

        /*
          ハウリングの三点アイコン
         */
        vh.menuIcon.setOnClickListener(v -> {
            // The listener is replaced on every bind, so it refers to the howling currently bound
            // to this holder.
            Intent intent = new Intent();
            intent.setAction(Const.ACTION_HOWLING_OPEN_ITEM_MENU);
            intent.putExtra("howling_publicKey", howling.getPublicKey());
            // sendBroadcastSync delivers to the registered local receivers on the calling thread
            // before returning.
            LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcastSync(intent);
        });
    }

    private void setSensitiveHowling(HowlingViewHolder vh, boolean isSensitiveHowling) {
        // The message and the caution container are set to opposite states, so exactly one of them
        // is visible.
        vh.messageTextView.setVisibility(isSensitiveHowling ? View.GONE : View.VISIBLE);
        vh.cautionContainer.setVisibility(isSensitiveHowling ? View.VISIBLE : View.GONE);
    }

    @Override
    public int findItemViewType(int position) {
        IHowling howling = get(position);
        // Only the LocationBanner subclass gets the banner type; every other item, a null one
        // included, uses the howling layout.
        if (howling instanceof Howling.LocationBanner) {
            return LOCATION_ADVERTISE_BANNER;
        } else {
            return HOWLING;
        }
    }

    @Override
    public int getLimit() {
        // Reads the stored list_count setting, passing the base adapter's limit as the default.
        int listCount = Integer.valueOf(User.getInt("list_count", super.getLimit()));
        return listCount;
    }

    /**
     * Holder for howling rows; the caution container and view button belong to the sensitivity
     * notice toggled in onBindViewHolder.
     */
    public static class HowlingViewHolder extends ProfileIconViewHolder {
        public TextView distanceTextView;
        public TextView messageTextView;
        public TextView profileTextView;
        public TextView dateTextView;
        public ImageButton menuIcon;
        public ViewGroup cautionContainer;
        public TextView cautionMessageTextView;
        public Button viewButton;

        HowlingViewHolder(View view) {
            super(view);
            distanceTextView = view.findViewById(R.id.distance);
            messageTextView = view.findViewById(R.id.howling_message);
            profileTextView = view.findViewById(R.id.profile);
            dateTextView = view.findViewById(R.id.date);
            menuIcon = view.findViewById(R.id.menu_button);
            cautionContainer = view.findViewById(R.id.sensitive_caution_container);
            cautionMessageTextView = view.findViewById(R.id.caution_message);
            viewButton = view.findViewById(R.id.view_button);

        }
    }

    /**
     * Holder for banner rows; the close button is an ImageView with its own click listener, set in
     * forgeViewHolder.
     */
    public static class HowlingLocationBannerViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;
        public TextView description;
        public ImageView closeButton;

        HowlingLocationBannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            description = view.findViewById(R.id.description);
            closeButton = view.findViewById(R.id.close_button);
        }
    }
}
