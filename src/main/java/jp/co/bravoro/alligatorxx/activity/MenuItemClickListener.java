package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * A tapped home menu entry opens its address ("url") in the browser; an entry without one does
 * nothing.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeMenuActivity activity;

    MenuItemClickListener(HomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof JSONObject)) {
            return;
        }
        String url = ((JSONObject) item).optString("url");
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
