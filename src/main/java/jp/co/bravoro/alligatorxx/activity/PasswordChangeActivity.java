/*
 * Runs a two-step password reset by mail. The send button checks the address format and loads
 * PASSWORD_CHANGE_MAIL, which sends a code by mail; the auth button checks that a code was entered
 * and loads PASSWORD_CHANGE_AUTH. buildRequest sends the mail, the code and the locale language
 * for both steps, and onResponse branches on the response type. A successful code check opens
 * PasswordChangeConfirmActivity with the returned auth_key and closes this screen.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.common.User;

import org.json.JSONObject;

public class PasswordChangeActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.PASSWORD_CHANGE_MAIL;
	}

	private Button authButton;
	private Button sendButton;
	private EditText mailField;
	private EditText authCodeField;

	@Override
	public void initViews(){
		
		mailField = (EditText) findViewById(R.id.mail);
		// The address is prefilled from the stored user mail, or empty when none is stored.
		mailField.setText(User.getString("mail", ""));
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);

		authCodeField = (EditText) findViewById(R.id.auth_code);
		authCodeField.setHint(getString(R.string.auth_code_hint, 6));
		authButton = (Button) findViewById(R.id.auth_button);
		authButton.setOnClickListener(this);
		
	}

	@Override
	public void onResponse(ApiResponse response) {
		JSONObject r = (JSONObject) response.get("response");

		// メールで認証コードを送信
		if (response.getType() == RequestType.PASSWORD_CHANGE_MAIL) {
			// A result of 9 shows the same message as the local format check in onClick.
			if (r.optInt("result") == 9) {
				new AlertDialog.Builder(this).setMessage(R.string.password_change_mail_missing_message).setNeutralButton(R.string.close, null)
						.show();
			} else if (r.optInt("result") != 1) {
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
			} else {
				new AlertDialog.Builder(this).setMessage(R.string.password_change_send_mail_message).setNeutralButton(R.string.close, null)
						.show();
				// The stored mail is updated only after the server accepts the send request, using
				// the field text at reply time.
				User.INSTANCE.setString("mail", mailField.getText().toString());
			}
			// 認証コードの認証
		} else if (response.getType() == RequestType.PASSWORD_CHANGE_AUTH) {
			if (r.optInt("result") == 16) {
				new AlertDialog.Builder(this).setMessage(R.string.invalid_auth_code_message).setNeutralButton(R.string.close, null).show();
			} else if (r.optInt("result") != 1) {
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
			} else {
				// authKey stays empty when either "data" or "auth_key" is missing, and the confirm
				// screen is still opened with that value.
				String authKey = "";
				if (r.has("data")) {
					JSONObject data = r.optJSONObject("data");
					if (data.has("auth_key")) {
						authKey = data.optString("auth_key");
					}
				}
				// パスワード再設定へ遷移
				Intent intent = new Intent(this, PasswordChangeConfirmActivity.class);
				intent.putExtra("auth_key", authKey);
				ActivityLauncher.start(this, PasswordChangeConfirmActivity.class, intent);

				// This screen is closed after the launch, so going back does not return to the
				// code entry.
				finish();
			}
		}
	}

	@Override
	public RequestParams buildRequest() {
		// Both fields go with either request, so the auth step also sends the current mail text.
		return new RequestParams().put("mail", mailField.getText().toString()).put("code", authCodeField.getText().toString())
				.put("language_key", getResources().getConfiguration().locale.getLanguage());
	}

	@Override
	public void onClick(View v) {
		// キーボードを閉じる
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden for any click, before the checks below run.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// 認証コードをメールで送信
		if (v == sendButton) {
			// メールアドレスのフォーマットをチェック
			String pattern = "^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$";
			Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
			Matcher m = r.matcher(mailField.getText().toString());

			if (!m.find()) {
				new AlertDialog.Builder(this).setMessage(R.string.password_change_mail_missing_message).setNeutralButton(R.string.close, null)
						.show();
			} else {
				ApiLoader.load(this, RequestType.PASSWORD_CHANGE_MAIL);
			}
			// 認証コードを認証
		} else if (v == authButton) {
			// Only an empty code is rejected here; its length and content are left for the server
			// to check.
			if (authCodeField.getText().toString().equals("")) {
				new AlertDialog.Builder(this).setMessage(R.string.password_change_auth_code_missing_message).setNeutralButton(R.string.close, null)
						.show();
			} else {
				ApiLoader.load(this, RequestType.PASSWORD_CHANGE_AUTH);
			}
		}

	}

}
