/*
 * Fills ObjectAdapter's rows with help entries, each row a help_item view built from one JSON
 * object.
 */
package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;

/**
 * The help list's adapter: each entry's title and description (a row of help/get).
 */
public class HelpListAdapter extends ObjectAdapter {

    public HelpListAdapter(Context context) {
        super(context, R.layout.help_item);
    }

    @Override
    protected void bindView(View view, Object item, int position) {
        // Each item is cast to JSONObject, so only JSON objects may be added to this adapter.
        // optString shows a missing title or description as empty text.
        JSONObject help = (JSONObject) item;
        ((TextView) view.findViewById(R.id.title)).setText(help.optString("title"));
        ((TextView) view.findViewById(R.id.description)).setText(help.optString("description"));
    }
}
