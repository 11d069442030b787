/*
 * Turns a tap on an advertisement row into a browser intent for the row's JSON "url", started from
 * AdListActivity.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * A tapped advertisement opens its address ("url") in the browser; a row without one does
 * nothing.
 */
class AdItemClickListener implements AdapterView.OnItemClickListener {
    private final Context context;
    private final AdListActivity activity;

    AdItemClickListener(Context context, AdListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows that are not advertisements, such as list header rows, are ignored; instanceof is
        // also false for null.
        if (!(item instanceof JSONObject)) {
            return;
        }
        String url = ((JSONObject) item).optString("url");
        // optString returns "" when "url" is missing, so such a row opens nothing.
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
