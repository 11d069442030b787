/*
 * Shows each AdItem of the location list in the platform's two-line simple_list_item_2 layout. The
 * name goes in text1, and text2 holds the distance as text from ProfileHelper.getDistanceString.
 */
package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.model.AdItem;

/**
 * The rows of the location list: the user's name and distance (in metres and kilometres).
 */
public class LocationAdapter extends ArrayAdapter<AdItem> {

    public LocationAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // getItem reads the ArrayAdapter's own list, so position must be below its count. A
        // missing distance is passed on as 0 through optDouble's fallback.
        AdItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.optString("name"));
        ((TextView) view.findViewById(android.R.id.text2)).setText(ProfileHelper.getDistanceString(getContext(), item.optDouble("distance", 0), 0));
        return view;
    }
}
