/*
 * Maintenance screen with a social link and a reload button. Reload sends the INITIAL request
 * through ApiLoader; a result of 1 applies the returned data to User, opens the main screen and
 * closes this one, while any other result shows a failure alert and keeps the screen so the user
 * can retry.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class MaintenanceActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		// The same INITIAL request type is used for every reload from this screen.
		return RequestType.INITIAL;
	}

	private TextView twitterLink;
	private Button reloadButton;

	@Override
	public void initViews() {
		twitterLink = (TextView) findViewById(R.id.twitter_link);
		twitterLink.setOnClickListener(this);

		reloadButton = (Button) findViewById(R.id.reload_button);
		reloadButton.setOnClickListener(this);
	}

	@Override
	public void onResponse(ApiResponse response) {
		JSONObject jo = (JSONObject) response.get("response");
		// A failed reload leaves the screen open, so the button can be pressed again.
		if (jo.optInt("result") != 1) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.request_failure_title)
					.setMessage(R.string.request_failure_message)
					.setNeutralButton(R.string.close, null).show();
		} else {
			User.apply(jo.optJSONObject("data"));
			ActivityLauncher.startMain(this);
			finish();
		}
	}

	@Override
	public void onClick(View target) {
		if (target == twitterLink) {
			Utils.openTwitter(this, "SampleStudio");
		} else if (target == reloadButton) {
			// Each press starts a new load; nothing here stops repeated presses while one is
			// pending.
			ApiLoader.load(this);
		}
	}
}
