/*
 * Fills one howling_item row for each AdItem of the location list while the howling filter is on,
 * and reuses a recycled row view when the list passes one. ProfileHelper turns the distance and
 * the date into text.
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
 * The rows of the location list while the howling filter is on (howling_item): the howl, the user's distance and the date.
 */
public class HowlingLocationAdapter extends ArrayAdapter<AdItem> {

    public HowlingLocationAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and every field below is set again, so no text from
        // an earlier row stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.howling_item, parent, false);
        // The distance falls back to 0 when optDouble finds none. The date goes to ProfileHelper
        // as a long read by optLong.
        AdItem item = getItem(position);
        ((TextView) view.findViewById(R.id.howling_message)).setText(item.optString("howling_message"));
        ((TextView) view.findViewById(R.id.distance)).setText(ProfileHelper.getDistanceString(getContext(), item.optDouble("distance", 0), 0));
        ((TextView) view.findViewById(R.id.date)).setText(ProfileHelper.getDateString(getContext(), item.optLong("date")));
        return view;
    }
}
