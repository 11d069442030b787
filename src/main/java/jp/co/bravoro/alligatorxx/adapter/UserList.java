package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;

/**
 * A breeding list's adapter: each user's name (a row of breeding/follow or breeding/follower).
 */
public class UserList extends ObjectAdapter {

    public UserList(Context context) {
        super(context, R.layout.favorite_item);
    }

    @Override
    protected void bindView(View view, Object item, int position) {
        ((TextView) view.findViewById(R.id.name)).setText(((JSONObject) item).optString("name"));
    }
}
