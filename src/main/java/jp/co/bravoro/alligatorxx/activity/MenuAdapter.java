/*
 * Fills HomeMenuActivity's list rows. The constructor gives ObjectAdapter the help_item layout,
 * and bindView writes one menu entry into the title and description views of a row.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.ObjectAdapter;

/**
 * HomeMenuActivity's rows: each menu entry's title and description (a row of home/get).
 */
class MenuAdapter extends ObjectAdapter {
    private final HomeMenuActivity activity;

    MenuAdapter(Context context, HomeMenuActivity activity) {
        super(context, R.layout.help_item);
        this.activity = activity;
    }

    @Override
    protected void bindView(View view, Object item, int position) {
        // Each item must be a JSONObject, or the cast throws ClassCastException. optString returns
        // an empty string for a missing key, so an entry without a title or description shows that
        // line blank.
        JSONObject entry = (JSONObject) item;
        ((TextView) view.findViewById(R.id.title)).setText(entry.optString("title"));
        ((TextView) view.findViewById(R.id.description)).setText(entry.optString("description"));
    }
}
