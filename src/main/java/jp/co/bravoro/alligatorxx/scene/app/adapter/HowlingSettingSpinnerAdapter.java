package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Spinner rows of the howling icon types: each item's "text" label with its "icon" drawable id
 * drawn at the label's start.
 */
public class HowlingSettingSpinnerAdapter extends SimpleAdapter {

    public HowlingSettingSpinnerAdapter(Context context, List<? extends Map<String, ?>> data) {
        super(context, data, android.R.layout.simple_spinner_item,
                new String[]{"icon", "text"}, new int[]{android.R.id.text1, android.R.id.text1});
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setViewBinder((view, value, text) -> {
            if (value instanceof Integer) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds((Integer) value, 0, 0, 0);
                return true;
            }
            return false;
        });
    }
}
