/*
 * Shows each AdItem of the notification list as a notification_other_item row. It sets the message
 * text and the date, which ProfileHelper.getDateString turns into text from the item's long value.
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
 * The rows of the notification list (notification_other_item): the message and its date.
 */
public class NotificationAdapter extends ArrayAdapter<AdItem> {

    public NotificationAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter is built with resource 0, so it never relies on ArrayAdapter's own
        // inflation. It inflates notification_other_item here when no row can be reused.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.notification_other_item, parent, false);
        AdItem item = getItem(position);
        ((TextView) view.findViewById(R.id.message)).setText(item.optString("message"));
        ((TextView) view.findViewById(R.id.date)).setText(ProfileHelper.getDateString(getContext(), item.optLong("date")));
        return view;
    }
}
