/*
 * Shows one level of an area tree as a list and walks down it one screen per level. The top level
 * is parsed from the bundled asset area.json; each deeper level is a JSON node passed in the
 * "json" extra by the screen above it. initViews picks the source, then loadAreaList fills the
 * list from the node's "items" array. A tapped node with "leaf" true opens LocationActivity with
 * request code 1001 and its coordinates; any other node opens another LocationSelectAreaActivity
 * on that node.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationSelectAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView areaListView;

	LayoutInflater inflater;
	Resources resources;
	String packageName;

	@Override
	public void initViews() {
		inflater = getLayoutInflater();
		resources = getResources();
		packageName = getPackageName();

		JSONObject json = null;
		Intent intent = getIntent();

		if(intent.hasExtra("json")) {
			String jsonString = intent.getStringExtra("json");

			try {
				json = new JSONObject(jsonString);
			} catch(JSONException e) {
			}

			JSONArray areas = json.optJSONArray("items");
			ArrayList<JSONObject> areaList = new ArrayList<JSONObject>();
			for(int i = 0; i < areas.length(); i++) {
				areaList.add(areas.optJSONObject(i));
			}
		} else {
			// Top level: read the area tree from the bundled asset
			AssetManager assetManager = getResources().getAssets();
			// readLine strips each line terminator, so one newline is appended per line; the JSON
			// parser treats these as whitespace.
			StringBuilder builder = new StringBuilder();

			BufferedReader bReader = null;
			try {
				InputStream inputStream = assetManager.open("area.json");
				bReader = new BufferedReader(new InputStreamReader(inputStream));

				String line = null;
				while((line = bReader.readLine()) != null) {
					builder.append(line + "\n");
				}

				json = new JSONObject(builder.toString());
			} catch(IOException e) {
			} catch(JSONException e) {
			} finally {
				// bReader is still null when the asset could not be opened, so close is tried only
				// on a reader that was created; closing it also closes the wrapped asset stream.
				if(bReader != null) {
					try {
						bReader.close();
					} catch(IOException e) {
					}
				}
			}
		}

		areaListView = (ListView)findViewById(R.id.list_view);
		areaListView.setOnItemClickListener(this);
		loadAreaList(areaListView, json);
	}

	private void loadAreaList(ListView listView, JSONObject json) {
		// optJSONObject returns null for an entry that is not an object, and that null still goes
		// into the list: items [ {...}, "x" ] gives a list of two whose second entry is null.
		JSONArray areas = json.optJSONArray("items");
		ArrayList<JSONObject> areaList = new ArrayList<JSONObject>();
		for(int i = 0; i < areas.length(); i++) {
			areaList.add(areas.optJSONObject(i));
		}

		listView.setAdapter(new AreaAdapter(this, this, 0, areaList));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The node comes from the row view's tag under R.id.json, not from position, so each row
		// the adapter builds must carry its JSON object under that key.
		JSONObject obj = (JSONObject)view.getTag(R.id.json);
		// optBoolean returns false when "leaf" is absent, so a node without the flag is opened as
		// another level; a missing coordinate reaches LocationActivity as NaN through optDouble.
		if(obj.optBoolean("leaf")) {
			ActivityLauncher.start(this,  LocationActivity.class, 1001, obj.optDouble("latitude"), obj.optDouble("longitude"));
		} else {
			// Open the next level of the area tree
			String json = obj.toString();
			// The whole node, with its own items array, is serialized, and the new instance reads
			// it back through the hasExtra("json") branch of initViews.
			Intent intent = new Intent();
			intent.putExtra("json",  json);
			ActivityLauncher.start(this, LocationSelectAreaActivity.class, intent);
		}
	}
}
