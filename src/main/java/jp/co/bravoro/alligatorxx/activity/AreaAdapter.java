package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;

/**
 * The rows of LocationSelectAreaActivity: one area of the area tree each, shown by the string
 * named after its "text" (the text itself when there is none), with the area's JSON as the row's
 * R.id.json tag.
 */
class AreaAdapter extends ArrayAdapter<JSONObject> {
    private final LocationSelectAreaActivity activity;

    AreaAdapter(Context context, LocationSelectAreaActivity activity, int resource, List<JSONObject> areas) {
        super(context, resource, areas);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.inflater.inflate(R.layout.location_select_area_item, parent, false);
        JSONObject area = getItem(position);
        String text = area.optString("text");
        int labelId = activity.resources.getIdentifier(text, "string", activity.packageName);
        ((TextView) view.findViewById(R.id.name)).setText(labelId != 0 ? activity.getString(labelId) : text);
        view.setTag(R.id.json, area);
        return view;
    }
}
