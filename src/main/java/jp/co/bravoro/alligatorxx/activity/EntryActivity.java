package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * Registration screen where the user enters an email address. The address is checked locally with
 * a regex, then sent through ApiLoader with this activity as the client. The request type is
 * ENTRY, buildRequest supplies the mail and language parameters, and onResponse turns the server's
 * result code into a dialog.
 */
@SuppressWarnings("deprecation")
public class EntryActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.ENTRY;
	}

	private EditText mailField;
	private Button sendButton;
	
	@Override
	public void initViews() {
		mailField = (EditText)findViewById(R.id.mail);
		
		sendButton = (Button)findViewById(R.id.send);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onResponse(ApiResponse response) {
		// The result code picks the dialog. 14 means the user already exists and offers password
		// change. 17 means the address is rejected. Any other value except 1 shows a generic
		// failure. 1 means the entry mail was sent.
		JSONObject json = (JSONObject)response.get("response");
		
		if (json.optInt("result") == 14) {
			new AlertDialog.Builder(this)
				.setMessage(R.string.exist_user_message)
				.setPositiveButton(R.string.password_change_title, new PasswordChangeListener(this))
				.setNegativeButton(R.string.close, new CloseListener(this))
				
				.show();
		}
		else if (json.optInt("result") == 17) {
			new AlertDialog.Builder(this)
				.setMessage(R.string.disable_mail_address_message)
				.setNeutralButton(R.string.close, null)
			
				.show();
		}
		else if (json.optInt("result") != 1) {
			new AlertDialog.Builder(this)
				.setTitle(R.string.request_failure_title)
				.setMessage(R.string.request_failure_message)
				.setNeutralButton(R.string.close, null)
			
				.show();
		}
		else {
			new AlertDialog.Builder(this)
				.setTitle(R.string.entry_send_mail_title)
				.setMessage(R.string.entry_send_mail_message)
				.setNegativeButton(R.string.close, new SentMailCloseListener(this))

				.show();
			// Saves the address to User.INSTANCE only on success. It is read from the field at
			// response time.
			User.INSTANCE.setString("mail", mailField.getText().toString());
		}
	}
	
	@Override
	public RequestParams buildRequest() {
		return new RequestParams()
			.put("mail", mailField.getText().toString())
			.put("language_key", getResources().getConfiguration().locale.getLanguage());
	}

	@Override
	public void onClick(View v) {
		if (v == sendButton) {
			Pattern check = Pattern.compile("^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE);
			Matcher matcher = check.matcher(mailField.getText().toString());
			if (!matcher.find()) {
				new AlertDialog.Builder(this)
					.setMessage(R.string.entry_mail_missing_message)
					.setNeutralButton(R.string.close, null)
				
					.show();
			}
			else {
				ApiLoader.load(this);
			}
		}
	}
}
