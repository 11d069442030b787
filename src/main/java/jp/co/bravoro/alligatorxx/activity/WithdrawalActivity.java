/*
 * Handles account withdrawal: the button opens a yes/no confirmation whose yes choice goes to
 * WithdrawConfirmListener, and onResponse reports the server's answer. A result other than 1 shows
 * an error dialog and keeps the screen open. A result of 1 clears User.INSTANCE and shows a
 * completion dialog whose close button goes to WithdrawDoneListener.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.WITHDRAWAL;
	}

	private Button withdrawalButton;

	@Override
	public void initViews() {
		withdrawalButton = (Button) findViewById(R.id.withdrawal_button);
		withdrawalButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == withdrawalButton) {
			new AlertDialog.Builder(this).setMessage(R.string.withdrawal_caution_conscientious_message).setNegativeButton(R.string.no,
					null).setPositiveButton(R.string.yes, new WithdrawConfirmListener(this)).show();
		}
	}

	@Override
	public void onResponse(ApiResponse response) {

		JSONObject res = (JSONObject) response.get("response");

		if (res.optInt("result") != 1) {
			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
		} else {
			// User data is cleared before the dialog is shown, so it is gone however the dialog is
			// closed.
			User.INSTANCE.clear();
			new AlertDialog.Builder(this).setMessage(R.string.withdrawal_complete).setNeutralButton(R.string.close, new WithdrawDoneListener(this)).show();
		}
	}
}
