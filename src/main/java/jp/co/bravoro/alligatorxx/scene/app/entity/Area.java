/*
 * Builds a tree of areas from JSON and shows one area's name in a list row. exchange reads the
 * text, coordinates and leaf flag, and recurses into a new child Area for each element of an
 * "items" array. display looks up the text as a string resource name in the app package.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.scene.app.adapter.LocationSelectAreaAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class Area implements Serializable {
    public List<Area> areas;
    public double latitude;
    public double longitude;
    public boolean leaf;
    public String titleId;

    public void exchange(Context context, JSONObject object) {
        titleId = object.optString("text");

        JSONArray data = object.optJSONArray("items");
        if (data != null) {
            // The list is only set when "items" exists; otherwise areas keeps its old value, which
            // is null on a new Area.
            areas = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                Area area = new Area();
                area.exchange(context, data.optJSONObject(i));
                areas.add(area);
            }
        }

        latitude = object.optDouble("latitude");
        longitude = object.optDouble("longitude");
        leaf = object.optBoolean("leaf");
    }

    public void display(Context context, LocationSelectAreaAdapter.BaseViewHolder baseViewHolder) {
        LocationSelectAreaAdapter.AreaViewHolder holder = (LocationSelectAreaAdapter.AreaViewHolder) baseViewHolder;

        /**
         * text
         */
        holder.nameTextView.setText(context.getResources().getIdentifier(
                titleId, "string", context.getPackageName()));
    }
}
