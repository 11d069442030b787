package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;

/**
 * The information list's adapter: each notice's title, description and date (a row of
 * information/get, whose date is an object with its text under "date").
 */
public class InformationAdapter extends ObjectAdapter {

    public InformationAdapter(Context context) {
        super(context, R.layout.information_item);
    }

    @Override
    protected void bindView(View view, Object item, int position) {
        JSONObject information = (JSONObject) item;
        JSONObject date = information.optJSONObject("date");
        ((TextView) view.findViewById(R.id.title)).setText(information.optString("title"));
        ((TextView) view.findViewById(R.id.description)).setText(information.optString("description"));
        ((TextView) view.findViewById(R.id.date)).setText(date != null ? date.optString("date") : information.optString("date"));
    }
}
