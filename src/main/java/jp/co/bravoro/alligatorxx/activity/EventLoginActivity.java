/*
 * Passcode login screen for an event. initViews fills the banner, title and notice from stored
 * preferences and wires the passcode field and the login button. A click hides the keyboard and
 * runs checkPasscode, which stops with a dialog when the field is empty or otherwise starts
 * ApiLoader.load. As the ApiLoader client, buildRequest supplies the passcode and onResponse reads
 * the reply: result 1 stores a login flag, opens EventActivity and closes this screen, and any
 * other result shows a failure dialog.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * ログイン画面
 *
 */

public class EventLoginActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	/**
	 * Views are looked up in initViews; fields stay null until it has run.
	 */
	private Button loginButton;
	private EditText passcodeInput;
	private TextView titleText;
	private TextView notifyText;

	@Override
	public RequestType getRequestType() {
		// Identifies this client's request as the event login call.
		return RequestType.EVENT_LOGIN;
	}

	/** パスコードチェック */
	final void checkPasscode() {
//入力必須とする場合
		if (passcodeInput.getText().toString().equals("")) {
			// Only an exactly empty field is stopped here, with no request sent; a passcode of
			// spaces is not empty and still goes to the server.
			new AlertDialog.Builder(this)
					.setMessage(R.string.event_login_missing_passcord_message)
					.setNeutralButton(R.string.close, null).show();
			return;
		}
		// The passcode is not passed here; buildRequest reads it from the field.
		ApiLoader.load(this);
	}

	/** 画面の初期化 */
	@Override
	public void initViews() {
		ImageView imageView = (ImageView) findViewById(R.id.event_banner);
		// The banner URL is built from the stored "event_image" value under the "ad" group.
		ImageLoader.getInstance().displayImage(
				BitmapUtils.getUrl("ad", Preferences.getString("event_image")),
				imageView);
		titleText = (TextView) findViewById(R.id.event_title);
		// parseColor throws on a malformed colour string, so the colour preferences must hold
		// valid colours before this screen opens.
		titleText.setTextColor(Color.parseColor(Preferences.getString("event_title_color")));
		titleText.setText(Preferences.getString("event_title"));
		notifyText = (TextView) findViewById(R.id.event_notify);
		notifyText.setTextColor(Color.parseColor(Preferences.getString("event_login_color")));
		notifyText.setText(Preferences.getString("event_login_message"));
		passcodeInput = (EditText) findViewById(R.id.passcode);
		passcodeInput.setOnKeyListener(new PasscodeKeyListener(this));
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
	}

	@Override
	public RequestParams buildRequest() {
		// The field text is sent as typed, without trimming.
		return new RequestParams().put("passcode",
				this.passcodeInput.getText().toString());
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Any result other than 1 is a failed login, including a missing "result", which optInt
		// reads as 0.
		if (((JSONObject) response.get("response")).optInt("result") != 1) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.login_failure_title)
					.setMessage(R.string.event_login_failure_message)
					.setNeutralButton(R.string.close, null).show();
			return;
		} else {
			// The flag's key is the stored value of "event_login", not that literal;
			// EventOtherActivity adds "_vote" to the same value for its vote flag.
			Preferences.putBoolean(Preferences.getString("event_login"), true);
			ActivityLauncher.start(this, EventActivity.class);
			// Finishing takes the login screen off the back stack, so Back from EventActivity does
			// not return here.
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden first so it does not cover the dialog or the next screen.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		this.checkPasscode();
	}

}
