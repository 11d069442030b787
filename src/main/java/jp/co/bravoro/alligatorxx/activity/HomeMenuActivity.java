/*
 * Shows the home menu as a list of items loaded from the server with type MenuType.HOME. Replies
 * are appended to the adapter as they arrive. Results returned under request codes 12 to 16 are
 * passed up to this activity's caller when they ask for a refresh or re-layout; other successful
 * results are reported as cancelled.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.ObjectAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.MenuType;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;

public class HomeMenuActivity extends BaseActivity implements ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.HOME;
	}

	private ListView listView;
	ObjectAdapter adapter;
	Resources resources;
	String packageName;

	private void requestMenu() {
		ApiLoader.load(this);
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new MenuItemClickListener(this));
		adapter = new MenuAdapter(this, this);
		listView.setAdapter(adapter);
		requestMenu();
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Items are appended with no clearing and no result check; in this class the menu is
		// requested only once, from initViews.
		List<AdItem> validItems = (List<AdItem>) response.getList();
		for (AdItem item : validItems)
			adapter.add(item);
	}

	@Override
	public RequestParams buildRequest() {
		return new RequestParams().put("type", MenuType.HOME);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results other than RESULT_OK leave this activity's own result as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Example: code 14 with refresh true forwards the same intent; with neither extra set,
			// setResult is not called and any earlier result stands.
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				// Pass the result on only when the caller has to refresh or re-layout.
				if (intent.getBooleanExtra("layout", false)
						|| intent.getBooleanExtra("refresh", false))
					setResult(RESULT_OK, intent);
				break;
			default:
				// Any other request code that returns OK reports cancelled to the caller.
				setResult(RESULT_CANCELED);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		packageName = getPackageName();
	}

}
