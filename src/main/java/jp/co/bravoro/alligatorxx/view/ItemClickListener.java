package jp.co.bravoro.alligatorxx.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * A tapped user row of a list (a JSON row with "public_key", such as model.AdItem) opens that
 * user's screen (activity.OtherActivity with the "public_key" extra); other rows (banners, the
 * load-more row) and rows without a key do nothing.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    private static final String OTHER_ACTIVITY = "jp.co.bravoro.alligatorxx.activity.OtherActivity";

    private final Activity activity;

    public ItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof JSONObject)) {
            return;
        }
        String publicKey = ((JSONObject) item).optString("public_key", "");
        if (publicKey.isEmpty()) {
            return;
        }
        activity.startActivity(new Intent().setClassName(activity, OTHER_ACTIVITY).putExtra("public_key", publicKey));
    }
}
