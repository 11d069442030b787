/*
 * Reads the adapter item at the tapped position as a JSONObject with "title" and "description"
 * keys and shows both in a dialog.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import jp.co.bravoro.alligatorxx.R;

/**
 * A tapped help entry shows its title and whole description in a dialog.
 */
class HelpItemClickListener implements AdapterView.OnItemClickListener {
    private final HelpActivity activity;

    HelpItemClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A row whose item is not a JSONObject, null included, is ignored, so the cast below
        // cannot fail.
        if (!(item instanceof JSONObject)) {
            return;
        }
        JSONObject help = (JSONObject) item;
        // optString gives empty text for a missing key, so an incomplete entry still opens. The
        // close button has no listener and only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(help.optString("title"))
                .setMessage(help.optString("description"))
                .setNeutralButton(R.string.close, null)
                .show();
    }
}
