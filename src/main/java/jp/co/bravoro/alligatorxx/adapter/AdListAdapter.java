package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;

import jp.co.bravoro.alligatorxx.R;

/**
 * The advertisement list's adapter: its rows in the ad_list_item layout (image_view and
 * description), filled by the screen's subclass.
 */
public abstract class AdListAdapter extends ObjectAdapter {

    public AdListAdapter(Context context) {
        super(context, R.layout.ad_list_item);
    }
}
