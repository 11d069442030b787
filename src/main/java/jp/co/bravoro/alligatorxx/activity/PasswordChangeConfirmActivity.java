/*
 * Screen that sets a new password from one field. The allowed length of 6 to 32 is shown in the
 * hint and the description, and onClick checks the entry against that range before calling
 * ApiLoader.load. buildRequest pairs the typed password with the auth_key extra of the launching
 * intent, and onResponse picks one of three dialogs from the result code.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * パスワード再設定のActivity.
 *
 */
public class PasswordChangeConfirmActivity extends BaseActivity implements
        View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.PASSWORD_CHANGE_CONFIRM;
    }

    private EditText passwordField;
    private Button changeButton;

    @Override
    public void initViews() {
        passwordField = (EditText) findViewById(R.id.password);
        // The bounds 6 and 32 are written as literals here, in the description, in both
        // invalid-password dialogs and in the length check in onClick, so changing the range means
        // changing each of these places.
        passwordField.setHint(getString(R.string.password_change_password_hint_text, DisplayUtils.formatNumber(6), DisplayUtils.formatNumber(32)));

        changeButton = (Button) findViewById(R.id.password_change_button);
        changeButton.setOnClickListener(this);
        TextView description = (TextView) findViewById(R.id.description);
        description.setText(getString(R.string.password_change_resetting_message, 6, 32));
    }

    @Override
    public void onResponse(ApiResponse response) {
        JSONObject json = (JSONObject) response.get("response");
        // Result 19 gets the length-range dialog, and any other value except 1 gets the generic
        // failure dialog. A missing result reads as 0 through optInt, so it also lands in the
        // generic branch. Only 1 reaches the success dialog, whose close button is the one place
        // here that hands control to PasswordChangeSuccessListener.
        if (json.optInt("result") == 19) {
            // パスワードが不正
            // エラーダイアログを表示
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.invalid_password_message, 6, 32))
                    .setNeutralButton(R.string.close, null).show();
        } else if (json.optInt("result") != 1) {
            // 処理に失敗した場合
            new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null).show();
        } else {
            // パスワードが再設定された場合
            // 完了ダイアログを表示
            new AlertDialog.Builder(this)
                    .setMessage(R.string.password_change_resetting_success_message)
                    .setNeutralButton(R.string.close, new PasswordChangeSuccessListener(this))
                    .show();
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Both values are read when the request is built: the password from the field as it is
        // now, and auth_key from the intent that started this screen.
        String authKey = getIntent().getStringExtra("auth_key");
        return new RequestParams().put("password",
                passwordField.getText().toString()).put(
                "auth_key", authKey);
    }

    @Override
    public void onClick(View view) {
        if (view == changeButton) {
            String password = passwordField.getText().toString();
            if(password.equals("")) {
                // パスワードを入力しなかった場合
                // エラーダイアログを表示
                new AlertDialog.Builder(this)
                        .setMessage(R.string.password_change_password_missing_message)
                        .setNeutralButton(R.string.close, null).show();
                return;
            }
            // Length counts UTF-16 chars: 5 is rejected, 6 and 32 pass, 33 is rejected. An empty
            // field was already caught above, so it gets the missing-password message instead of
            // this one.
            if(password.length()<6 || 32<password.length()) {
                // パスワードの文字列が不正
                // エラーダイアログを表示
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.invalid_password_message, 6, 32))
                        .setNeutralButton(R.string.close, null).show();
                return;
            }
            // APIを呼び出し
            ApiLoader.load(this);
        }
    }

}
