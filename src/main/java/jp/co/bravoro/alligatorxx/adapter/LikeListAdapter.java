/*
 * Builds the rows of the like lists from AdItem values. The ArrayAdapter is created with resource
 * 0, so getView inflates like_item itself instead of using the adapter's default view creation.
 */
package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.model.AdItem;

/**
 * The rows of the like lists (like_item): the user's name and the date of the like.
 */
public class LikeListAdapter extends ArrayAdapter<AdItem> {

    public LikeListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView comes from rows this adapter made, all of them like_item, so it has both
        // TextViews. Both are overwritten on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.like_item, parent, false);
        AdItem item = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(item.optString("name"));
        ((TextView) view.findViewById(R.id.date)).setText(ProfileHelper.getDateString(getContext(), item.optLong("date")));
        return view;
    }
}
