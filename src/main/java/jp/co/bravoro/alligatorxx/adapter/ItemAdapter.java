/*
 * Shows an AdItem list as plain one-line rows in the platform's simple_list_item_1 layout, with
 * the name as the only text.
 */
package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.model.AdItem;

/**
 * The rows of the public image (album) follow and follower lists: each user's name.
 */
public class ItemAdapter extends ArrayAdapter<AdItem> {

    public ItemAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform layout's text1 is its only TextView. A recycled row is reused, and its text
        // is replaced on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        AdItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.optString("name"));
        return view;
    }
}
