/*
 * Binds one advertisement JSON object to each list row: the promotion text goes into the
 * description view, and the image is fetched with Picasso from the image base address followed by
 * the advertisement's file name.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.AdListAdapter;

/**
 * AdListActivity's rows: an advertisement's image (its "file" under the advertisement image
 * address, as the newer advertisements screen loads it) and its promotion text.
 */
class AdAdapterFactory extends AdListAdapter {
    /**
     * The file name is appended as it is, so this prefix must end with a slash.
     */
    private static final String IMAGE_URL = "https://cdn.example/images/ad/";

    private final AdListActivity activity;

    AdAdapterFactory(Context context, AdListActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void bindView(View view, Object item, int position) {
        // Assumes every adapter item is a JSONObject; any other type throws ClassCastException
        // here.
        JSONObject advertisement = (JSONObject) item;
        ((TextView) view.findViewById(R.id.description)).setText(advertisement.optString("promotion_text"));
        ImageView imageView = view.findViewById(R.id.image_view);
        String file = advertisement.optString("file");
        // optString gives "" for a missing key, so an absent file takes this branch; cancelling
        // any pending load on the reused view and clearing it keeps a previous row's picture from
        // showing.
        if (file.isEmpty()) {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        } else {
            Picasso.get().load(IMAGE_URL + file).into(imageView);
        }
    }
}
