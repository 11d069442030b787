/*
 * Login screen: the user enters mail and password and sends a LOGIN request, or goes to sign-up or
 * password change. onClick checks that both fields are filled, stores them in User.INSTANCE and
 * starts ApiLoader, which receives the request type from getRequestType and the mail and password
 * from buildRequest. onResponse tells a bad login (result 18) from other failures, and on success
 * applies the returned data, opens the main screen and closes this one. Back asks whether to quit,
 * and onResume refills the saved mail address.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.LOGIN;
	}

	/**
	 * Package-private so that BackKeyListener and other code in the package can reach the fields.
	 */
	EditText mailField, passwordField;
	private Button loginButton, sendButton, passwordChangeButton;

	final boolean validateInput() {
		String mail = mailField.getText().toString();
		String password = passwordField.getText().toString();

		// Only empty strings are rejected; a value of spaces passes and is sent as typed.
		if (mail.equals("") || password.equals("")) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.login_missing_value_title)
					.setMessage(R.string.login_missing_value_message)
					.setNeutralButton(R.string.close, null).show();

			return false;
		}

		return true;
	}

	@Override
	public void initViews() {
		mailField = (EditText) findViewById(R.id.mail);
		passwordField = (EditText) findViewById(R.id.password);

		// Only the password field gets this key listener; the mail field keeps default key
		// handling.
		View.OnKeyListener listener = new BackKeyListener(this);
		this.passwordField.setOnKeyListener(listener);

		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);

		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(this);

		passwordChangeButton = (Button) findViewById(R.id.password_change_button);
		passwordChangeButton.setOnClickListener(this);
	}

	@Override
	public void onResponse(ApiResponse response) {
		JSONObject jo = (JSONObject) response.get("response");
		// 18 is checked before the general case so it gets its own login-failure message; every
		// other code but 1 gets the generic failure alert, and the screen stays open in both
		// cases.
		if (jo.optInt("result") == 18) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.login_failure_title)
					.setMessage(R.string.login_failure_message)
					.setNeutralButton(R.string.close, null).show();
		} else if (jo.optInt("result") != 1) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.request_failure_title)
					.setMessage(R.string.request_failure_message)
					.setNeutralButton(R.string.close, null).show();
		} else {
			// User.apply gets the "data" object, or null when the response has none.
			User.apply(jo.optJSONObject("data"));
			ActivityLauncher.startMain(this);
			finish();
		}
	}

	@Override
	public RequestParams buildRequest() {
		// Both values are read from the fields when the request is built, so they match what was
		// typed at that time.
		return new RequestParams().put("mail", mailField.getText().toString())
				.put("password", passwordField.getText().toString());
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the up event of back is consumed here; the down event and all other keys still go
		// to super, and the screen closes only if the user confirms.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.finish_application_confirm_message)
					.setNegativeButton(R.string.no, null)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							}).show();
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	@Override
	public void onClick(View target) {
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden for every button before the branch, using the clicked view's
		// window token.
		inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);

		if (target == loginButton) {
			if (validateInput()) {
				String mail = mailField.getText().toString();
				String password = passwordField.getText().toString();

				// The credentials are stored in User before the request is sent, whatever the
				// outcome.
				User.INSTANCE.setString("mail", mail);
				User.INSTANCE.setString("password", password);

				ApiLoader.load(this);
			}
		} else if (target == sendButton) {
			ActivityLauncher.start(this, EntryActivity.class);
		} else if (target == passwordChangeButton) {
			ActivityLauncher.start(this, PasswordChangeActivity.class);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This runs on every resume, so a non-empty saved mail replaces whatever is in the field
		// and focus moves to the password field.
		this.mailField = (EditText) findViewById(R.id.mail);
		if (!User.getString("mail", "").equals("")) {
			this.mailField.setText(User.getString("mail", ""));

			this.passwordField.requestFocus();
		}
	}
}
