/*
 * Runs a two-step change of the account mail address. The send button checks the typed address
 * against a pattern and requests a confirmation mail. The auth button sends the typed code. Both
 * requests take their parameters from buildRequest, and onResponse routes each reply by its
 * request type. A successful send stores the address in User under "auth_mail". A later successful
 * confirmation copies it to "mail", empties "auth_mail" and sets RESULT_OK, so the send step has
 * to succeed first for a confirmation to change the stored address.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class AccountChangeActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        // This is the type the activity reports, but both requests pass their own type to
        // ApiLoader.load explicitly.
        return RequestType.ACCOUNT_CHANGE_MAIL;
    }

    private EditText mailField;

    /**
     * Snapshot of the field taken when the send request starts, so editing the field while the
     * request is in flight does not change what is stored as "auth_mail".
     */
    private String sentMail;

    private Button sendButton;

    private EditText authCodeField;

    private Button authButton;

    @Override
    public void initViews() {
        mailField = (EditText) findViewById(R.id.mail);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        authCodeField = (EditText) findViewById(R.id.auth_code);
        // The hint string is formatted with the number 6 as its argument.
        authCodeField.setHint(getString(R.string.auth_code_hint, 6));
        authButton = (Button) findViewById(R.id.auth_button);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        JSONObject response = (JSONObject) apiResponse.get("response");
        if (apiResponse.getType() == RequestType.ACCOUNT_CHANGE_MAIL) {
            // Result 9 shows the same message as the local pattern check; any other value except
            // 1, including a missing result (optInt gives 0), falls to the generic failure dialog.
            if (response.optInt("result") == 9) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.mail_address_change_mail_missing_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else if (response.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.mail_address_change_send_mail_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
                // The address that was sent is kept only after a successful send, as the pending
                // address that a later code confirmation promotes.
                User.INSTANCE.setString("auth_mail", sentMail);
            }
        } else if (apiResponse.getType() == RequestType.ACCOUNT_CHANGE_AUTH) {
            // Result 16 means the code was rejected; other non-1 results get the generic failure
            // dialog.
            if (response.optInt("result") == 16) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.invalid_auth_code_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else if (response.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                String mail = User.getString("auth_mail");
                // With no pending address (null or empty), "mail" is left unchanged, but the step
                // still reports success below.
                if (mail != null && !mail.equals("")) {
                    User.INSTANCE.setString("mail", mail);
                    User.INSTANCE.setString("auth_mail", "");
                }
                // RESULT_OK is set before the dialog is shown, so it is already in place whenever
                // the activity finishes.
                setResult(RESULT_OK);
                new AlertDialog.Builder(this)
                        .setMessage(R.string.mail_address_change_success_message)
                        .setNeutralButton(R.string.close, new AccountChangeCloseListener(this))
                        .show();
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // The same three values go out with both request types, so each request carries whatever
        // is in both fields at the moment it is built.
        return new RequestParams()
                .put("mail", mailField.getText().toString())                                // メールアドレス
                .put("code", authCodeField.getText().toString())                                // 認証コード
                .put("language_key", getResources().getConfiguration().locale.getLanguage());        // 言語キー
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every click, before any validation dialog appears.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (view == sendButton) {
            Pattern regexMail = Pattern.compile("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE);
            if (!regexMail.matcher(mailField.getText().toString()).find()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.mail_address_change_mail_missing_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                sentMail = mailField.getText().toString();
                ApiLoader.load(this, RequestType.ACCOUNT_CHANGE_MAIL);
            }
        } else if (view == authButton) {
            // 必須チェック
            if (authCodeField.getText().toString().equals("")) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.mail_address_change_auth_code_missing_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                ApiLoader.load(this, RequestType.ACCOUNT_CHANGE_AUTH);
            }
        }
    }
}
